package app.ui.buttons

import androidx.compose.ui.graphics.Color

/** Colours of BILTPrimaryButton: container by state (base, pressed, hovered, disabled) and its content. */
data class PrimaryButtonColors(
    val baseButtonColor: Color,
    val pressedColor: Color,
    val disabledColor: Color,
    val contentColor: Color,
    val hoveredColor: Color,
)
