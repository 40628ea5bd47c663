/*
 * Draws an outlined secondary button whose border and text colors change with press, hover and
 * enabled state. Press and hover are read from the interaction source that the button itself
 * reports to, so the color choice follows real pointer input. The chosen border color and the
 * enabled-based content color both pass through animateColorAsState, so changes fade in rather
 * than jump. The icon, spacing, padding and single-line text layout are fixed here, while colors,
 * text style and height come from the caller.
 */
package app.ui.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * The size parameter sets only the height; the width comes from the caller's modifier and from the
 * content.
 */
@Composable
internal fun BILTSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SecondaryButtonColors = SecondaryButtonDefaults.colors(),
    textStyle: SecondaryButtonTextStyle = SecondaryButtonDefaults.textStyle(),
    size: ButtonSize = ButtonSize.Large,
    startingIcon: (@Composable () -> Unit)? = null,
    text: String,
) {
    // Remembered so the same source survives recomposition; the button emits into it and the two
    // collectors below read from it.
    val interactionSource = remember { MutableInteractionSource() }
    // These states recompose the function on each press or hover change, which re-keys the border
    // color below.
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()
    val isHovered: Boolean by interactionSource.collectIsHoveredAsState()
    // Border color follows the press, hover and enabled state.
    val buttonBorderColor =
        remember(isPressed, isHovered, enabled, colors) {
            // Rebuilt whenever press, hover, enabled or colors changes; the border then animates
            // toward the new value.
            mutableStateOf(
                value =
                when {
                    // The order sets priority: pressed wins over hovered, and hovered over
                    // disabled, so a button that is both hovered and pressed shows the pressed
                    // border.
                    isPressed -> colors.pressedBorderColor
                    isHovered -> colors.hoveredBorderColor
                    enabled.not() -> colors.disabledBorderColor
                    else -> colors.baseButtonBorderColor
                },
            )
        }
    // The caller's modifier is kept and only the height is appended after it.
    val buttonModifier =
        modifier.height(
            size.height,
        )
    // The container color is the same whether enabled or not, so disabling changes only the
    // content and border colors.
    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        colors =
        ButtonDefaults.outlinedButtonColors().copy(
            containerColor = colors.baseButtonColor,
            contentColor = animateColorAsState(
                targetValue =
                if (enabled) {
                    // This target flips with enabled, and the text fades between the base and
                    // disabled content colors.
                    colors.baseContentColor
                } else {
                    colors.disabledContentColor
                },
            ).value,
            disabledContainerColor = colors.baseButtonColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        border =
        BorderStroke(
            width = Dimens.XSmall,
            color =
            animateColorAsState(
                targetValue = buttonBorderColor.value,
            ).value,
        ),
        contentPadding =
        PaddingValues(
            horizontal = Dimens.XLarge,
            vertical = Dimens.Small,
        ),
        interactionSource = interactionSource,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional; when it is null, the text starts at the content padding.
                startingIcon?.let {
                    // The fixed 24dp box keeps icons of any size in the same slot, pinned to the
                    // top-left.
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.TopStart,
                        content = { it() },
                    )
                    // An empty spacer with 6dp padding on every side measures 12dp wide, which is
                    // the gap between the icon and the text.
                    Spacer(
                        modifier = Modifier.padding(6.dp),
                    )
                }
                // Text is limited to one line and ends with an ellipsis when it overflows. The
                // unspecified and null arguments leave the font to textStyle.style. An unspecified
                // color uses the style's color, or the button's animated content color when the
                // style has none.
                Text(
                    text = text,
                    modifier = Modifier,
                    color = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = TextAlign.Center,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                    minLines = 1,
                    style = textStyle.style,
                )
            }
        },
    )
}
