package app.ui.card

import androidx.compose.ui.graphics.Color

/**
 * Data class representing the color scheme for a card.
 *
 * @param containerColor The background color of the card.
 */
data class CardColors(
    val containerColor: Color,
) {
    /**
     * The printed label is "Colors", not the class name, whatever the class is called.
     */
    override fun toString(): String = "Colors(containerColor=$containerColor)"
}
