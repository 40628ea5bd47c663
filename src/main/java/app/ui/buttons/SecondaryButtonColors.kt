/*
 * Holds a secondary button's seven colours: fill, border and content for the normal state, plus
 * border variants for the pressed, disabled and hovered states and a disabled content colour.
 */
package app.ui.buttons

import androidx.compose.ui.graphics.Color

data class SecondaryButtonColors(
    val baseButtonColor: Color,
    val baseButtonBorderColor: Color,
    val baseContentColor: Color,
    val pressedBorderColor: Color,
    val disabledBorderColor: Color,
    val disabledContentColor: Color,
    val hoveredBorderColor: Color
) {
    /**
     * Prints the label Colors instead of the class name.
     */
    override fun toString(): String =
        "Colors(baseButtonColor=$baseButtonColor, baseButtonBorderColor=$baseButtonBorderColor, " +
            "baseContentColor=$baseContentColor, pressedBorderColor=$pressedBorderColor, " +
            "disabledBorderColor=$disabledBorderColor, disabledContentColor=$disabledContentColor, " +
            "hoveredBorderColor=$hoveredBorderColor)"
}
