package app.ui.card

import androidx.compose.ui.unit.Dp

/**
 * Data class that holds the size values for a card.
 *
 * This class defines the various sizes for card elements such as the card height, leading content box, headline width, and trailing context box.
 *
 * @param cardMinWidth The minimum width of the card, default is `300.dp`.
 * @param cardHeight The height of the card, default is `72.dp`.
 * @param leadingContentBoxSize The size of the box for leading content, default is `72.dp`.
 * @param headlineContentWidth The maximum width of the headline content, default is `221.dp`.
 * @param trailingContextBox The size of the trailing context box, default is `36.dp`.
 */
data class Sizes(
    val cardMinWidth: Dp = Dp(300f),
    val cardHeight: Dp = Dp(72f),
    val leadingContentBoxSize: Dp = Dp(72f),
    val headlineContentWidth: Dp = Dp(221f),
    val trailingContextBox: Dp = Dp(36f),
)
