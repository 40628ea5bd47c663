/*
 * Draws one navigation-bar tab from a TabState, in either a landscape or a portrait layout, and
 * provides the tab icon that both layouts share. Each layout reads tab.activated to animate its
 * text and indicator colors, and reads tab.tabType for the title, description and image resources.
 * TabImage adds an alert badge when tab.marked is set. A click only reports tab.tabType.name to
 * the caller, so the caller owns which tab is active, and these composables keep no selection
 * state beyond animation and ripple state.
 */
package app.ui.navbar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow.Companion.Ellipsis
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.ui.res.painterResource
import org.jetbrains.compose.resources.stringResource

import app.resources.generated.Res
import app.resources.generated.alert_mark
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

import ui.tabs.TabState
import ui.tabs.MarkType as TabType

/**
 * Within this file it sets only the height of the landscape divider.
 */
val TabHeight = 65.dp

/**
 * The landscape tab is a row holding a divider, the icon and the title with its description, above
 * an indicator strip; SpaceBetween on the outer column pushes that strip to the bottom of whatever
 * height the parent grants.
 */
@Composable
fun NavBarTabLandscape(
    modifier: Modifier = Modifier,
    tab: TabState,
    onClick: (String) -> Unit,
) {
    val colorScheme = LocalBILTColorScheme.current
    // animateColorAsState fades to the new target whenever tab.activated flips, instead of jumping
    // between colors.
    val animatedContentColor by animateColorAsState(if (tab.activated) colorScheme.softBlack else colorScheme.gray600, )
    // An inactive tab fades its indicator to transparent rather than removing it, so the layout
    // keeps the same size in both states.
    val animatedIndicatorColor by animateColorAsState(if (tab.activated) colorScheme.biltTeal else Color.Transparent, )
    // For INSTRUCTION tabs the divider is transparent, but its 1.dp width still takes space, so
    // the icon and text stay in the same place as on other tabs.
    val backgroundColor = if (tab.tabType == TabType.INSTRUCTION) Color.Transparent else colorScheme.gray

    // It is remembered so the same source survives recomposition and the ripple stays tied to this
    // tab.
    val interactionSource = remember { MutableInteractionSource() }
    // The click reports the enum constant's name as a string, so an INSTRUCTION tab passes
    // "INSTRUCTION".
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(interactionSource, ripple(color = colorScheme.biltTeal), onClick = { onClick(tab.tabType.name) }),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Divider
            Spacer(
                modifier = Modifier
                    .height(TabHeight)
                    .width(1.dp)
                    .align (Alignment.Top)
                    .background(backgroundColor)
            )

            Spacer(
                modifier = Modifier.width(Dimens.xLarge)
            )

            // Image
            TabImage(modifier = Modifier.padding(top = Dimens.medium), tab = tab)

            Spacer(
                modifier = Modifier.width(Dimens.large)
            )

            // Text
            Column(
                modifier = Modifier
                    .padding(top = Dimens.medium, end = Dimens.mediumPlus)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and description come from resource ids carried by the tab type, so
                // changing the text means changing the tab type's resources.
                Text(
                    text = stringResource(tab.tabType.title),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = animatedContentColor,
                        letterSpacing = 2.sp,
                    ),
                )
                // weight(1f) on the enclosing column gives this text only the width left after the
                // divider, spacers and icon; longer descriptions wrap, then are cut with an
                // ellipsis after two lines.
                Text(
                    text = stringResource(tab.tabType.description),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = animatedContentColor,
                        fontSize = 12.sp,
                    ),
                    overflow = Ellipsis,
                    maxLines = 2,
                )
            }
            // End  Text
        }

        // Indicator
        Box (
            modifier = Modifier
                .height(Dimens.medium)
                .fillMaxWidth()
                .background(animatedIndicatorColor)
        )
    }
}

/**
 * The portrait tab stacks a divider and an indicator above a centred icon with a one-line title;
 * unlike landscape, it shows no description and always draws the divider in gray.
 */
@Composable
fun NavBarTabPortrait(
    modifier: Modifier = Modifier,
    tab: TabState,
    onClick: (String) -> Unit,
) {
    val colorScheme = LocalBILTColorScheme.current
    val animatedContentColor by animateColorAsState(if (tab.activated) colorScheme.softBlack else colorScheme.gray600, )
    val animatedIndicatorColor by animateColorAsState(if (tab.activated) colorScheme.biltTeal else Color.Transparent, )

    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(interactionSource, ripple(color = colorScheme.biltTeal), onClick = { onClick(tab.tabType.name) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This 1.dp gray line is always drawn across the top, whatever the tab type.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = colorScheme.gray)
            )

            // The indicator here is a fixed 6.dp tall, while the landscape indicator uses
            // Dimens.medium.
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .fillMaxWidth()
                    .background(animatedIndicatorColor)
            )
        }

        Spacer(
            modifier = Modifier.height(Dimens.xSmall)
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TabImage(tab = tab)

            Spacer(
                modifier = Modifier.height(Dimens.xSmall)
            )

            // One line at 10.sp, with an ellipsis, keeps the title within a narrow portrait tab.
            Text(
                text = stringResource(tab.tabType.title),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = animatedContentColor,
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                ),
                overflow = Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws the tab icon tinted by activation state and, when the tab is marked, overlays an alert
 * badge at its top-end corner.
 */
@Composable
fun TabImage(
    modifier: Modifier = Modifier,
    tab: TabState,
) {
    val colorScheme = LocalBILTColorScheme.current
    // The icon uses its own activation colors, biltOrange or gray600, separate from the text
    // colors the layouts use.
    val animatedColor by animateColorAsState(if (tab.activated) colorScheme.biltOrange else colorScheme.gray600, )

    Box (
        modifier = modifier,
        contentAlignment = Alignment.TopEnd,
    ) {
        // The tint replaces the drawable's colors, so the resource supplies only the shape and the
        // state supplies the color; the title also serves as the accessibility description.
        Image(
            modifier = Modifier.size(Dimens.xxLarge),
            painter = painterResource(tab.tabType.image),
            contentDescription = stringResource(tab.tabType.title),
            colorFilter = ColorFilter.tint(color = animatedColor),
        )

        // The badge is declared after the icon so it draws on top, and TopEnd alignment puts it at
        // the icon's corner.
        if (tab.marked) {
            // The badge has no tint, so it keeps its own colors, and the 3.dp x offset pushes it
            // partly past the icon's right edge.
            Image(
                modifier = Modifier
                    .size(16.dp)
                    .offset(x = 3.dp, y = 0.dp),
                painter = painterResource(Res.drawable.alert_mark),
                contentDescription = "Alert mark",
            )
        }
    }
}
