/*
 * Draws a fixed-height Material button whose fill follows user interaction. One interaction source
 * is handed to Button and also observed for pressed and hovered state, which picks a target colour
 * from PrimaryButtonColors. That target is animated before it reaches the button, so state changes
 * fade instead of jumping. When the button is disabled, Material shows the disabled container
 * colour, with the same content colour as when enabled. The label is a single ellipsised line,
 * optionally preceded by an icon in a square box.
 */
package app.ui.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Dimens

@Composable
fun BILTPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: PrimaryButtonColors = PrimaryButtonDefaults.colors(),
    style: PrimaryButtonTextStyle = PrimaryButtonDefaults.textStyle(),
    size: ButtonSize = ButtonSize.Large,
    elevation: ButtonElevation = PrimaryButtonDefaults.elevation(),
    leadingIcon: (@Composable () -> Unit)? = null,
    text: String
) {
    val customButtonModifier = modifier.height(size.height)
    // Remembered so the same source survives recomposition. Passing it to Button below is what
    // makes the pressed and hovered flags reflect this button's own input.
    val hostInteractionSource = remember { MutableInteractionSource() }
    val isPressed by hostInteractionSource.collectIsPressedAsState()
    val isHovered by hostInteractionSource.collectIsHoveredAsState()
    // Pressed wins over hovered. Keyed on both flags and the colours, so the target colour is
    // rebuilt whenever any of them changes.
    val backgroundColor = remember(isPressed, isHovered, colors) {
        mutableStateOf(
            when {
                isPressed -> colors.pressedColor
                isHovered -> colors.hoveredColor
                else -> colors.baseButtonColor
            }
        )
    }

    // Starts from Material's default button colours and overrides only four of them. The container
    // colour is the animated value of the target chosen above.
    Button(
        onClick = onClick,
        modifier = customButtonModifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = animateColorAsState(backgroundColor.value).value,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledColor,
            disabledContentColor = colors.contentColor,
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation.defaultElevation
        ),
        contentPadding = PaddingValues(horizontal = Dimens.xLarge, vertical = Dimens.small),
        interactionSource = hostInteractionSource
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon box and spacer are added only when an icon is given, so text-only buttons
            // carry no leading gap.
            if(leadingIcon != null) {
                Box(
                    modifier = Modifier.size(Dimens.xLarge)
                ) {
                    leadingIcon()
                }
                // Padding of 6dp on every side gives the spacer a 12dp width between icon and
                // label.
                Spacer(modifier = Modifier.padding(6.dp))
            }

            Text(
                text = text,
                style = style.style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
