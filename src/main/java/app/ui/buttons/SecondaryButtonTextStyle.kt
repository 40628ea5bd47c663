/*
 * Wraps the text style used for secondary button labels.
 */
package app.ui.buttons

import androidx.compose.ui.text.TextStyle

data class SecondaryButtonTextStyle(
    val style: TextStyle
) {
    override fun toString(): String = "ButtonTextStyle(style=$style)"
}
