/*
 * Wraps a single TextStyle in its own type for button text.
 */
package app.ui.buttons

import androidx.compose.ui.text.TextStyle

data class PrimaryButtonTextStyle(
    val style: TextStyle
)
