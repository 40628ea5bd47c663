package app.field

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Defines a class to hold the different colors for an input field.
 *
 * @param focusedBorderColor the color of the border while the field is in active or focused state
 * @param unfocusedBorderColor the color of the border while the field is in in-active or unfocused
 * state
 * @param containerColor the color of the field container
 * @param disabledContainerColor the color of the field container when in disabled state
 * @param activeTextColor the color of the field text when it is in active state
 * @param inactiveTextColor the color of the field text when it is in in-active state
 */
@Immutable
data class Colors(
    val focusedBorderColor: Color,
    val unfocusedBorderColor: Color,
    val containerColor: Color,
    val disabledContainerColor: Color,
    val activeTextColor: Color,
    val inactiveTextColor: Color,
)
