/*
 * Draws one tool card as a centred column: a small white badge card on top, the tool image in the
 * middle and a short caption below. The badge text comes from the included and optional flags, and
 * the included flag wins when both are set. The image loads asynchronously from the state's URL,
 * and only a tap on the image calls onClick. A themed preview shows the included case.
 */
package com.galvelio.mobile.screen.guides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.toUri
import com.galvelio.mobile.R
import app.screen.clickableSingle
import app.theme.LocalBILTColorScheme
import app.theme.BILTTheme
import app.theme.Dimens

/**
 * Holds no state of its own: everything shown comes from state, and its only output is the onClick
 * callback.
 */
@Composable
fun ToolView(
    modifier: Modifier = Modifier,
    state: ToolViewState,
    onClick: () -> Unit
) {
    val colors = LocalBILTColorScheme.current
    val context = LocalContext.current
    // Keyed on both flags, so it is recomputed whenever either flag changes; for example
    // isIncluded false and isOptional true gives true.
    val showLabel = rememberSaveable(state.isIncluded, state.isOptional) {
        state.isIncluded || state.isOptional
    }
    // The badge card is only raised when it carries a label
    val shadowElevation = remember(state.isIncluded, state.isOptional) {
        (if (state.isIncluded || state.isOptional) 2 else 0).dp
    }

    // Checked in order, so true for both flags shows the included label; with neither flag set the
    // label is empty, and showLabel is false, so it is never drawn.
    val label = when {
        state.isIncluded -> stringResource(R.string.screen_product_info_included_label)
        state.isOptional -> stringResource(R.string.screen_product_info_optional_label)
        else -> ""
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card is always laid out at its fixed size, even with no label, so the image below
        // sits at the same height for every tool.
        Card(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.card_tools_top_badge_width),
                    height = dimensionResource(R.dimen.card_tools_top_badge_height),
                )
                .shadow(elevation = shadowElevation),
            shape = RoundedCornerShape(Dimens.xSmall),
            colors = CardDefaults.cardColors(containerColor = colors.white),
        ) {
            // With neither flag set the card stays an empty white box with zero shadow.
            if (showLabel) {
                // maxLines = 1 keeps the label on one line within the fixed badge height, and any
                // overflow is cut off instead of wrapping.
                BasicText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.small),
                    text = label,
                    style = MaterialTheme.typography.bodyLarge
                        .copy(
                            color = colors.gray166,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp,
                        ),
                    maxLines = 1,
                    // Shrink-to-fit (TextAutoSize) needs Compose foundation 1.8; the build has 1.7.6: the text keeps its font size.
                )
            }
        }

        // The loading slot is empty, so the image area stays blank until the request finishes; the
        // click modifier is on the image alone, not on the badge or the caption.
        SubcomposeAsyncImage(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.card_tools_image_width),
                    height = dimensionResource(R.dimen.card_tools_image_height)
                )
                .clickableSingle(onClick = onClick),
            model = ImageRequest.Builder(context)
                .data(state.imageUrl.toUri())
                .build(),
            contentDescription = "image",
            loading = {},
            contentScale = ContentScale.Fit,
        )

        // Caption with the count text, such as "1x"; its fixed size and colour override the
        // labelMedium theme style.
        Text(
            text = state.bottomBadgeText,
            style = MaterialTheme.typography.labelMedium
                .copy(
                    color = colors.gray124,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
        )
    }
}

/**
 * Shows the included case: isIncluded is true, so the badge carries the included label and the
 * caption reads 1x.
 */
@Preview
@Composable
private fun ToolViewPreview() {
    BILTTheme {
        ToolView(
            state = ToolViewState(
                isIncluded = true,
                isOptional = false,
                imageUrl = "",
                bottomBadgeText = "1x",
                toolName = "Hammer",
                toolSizes = "",
            ),
            onClick = {},
        )
    }
}
