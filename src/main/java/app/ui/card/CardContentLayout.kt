package app.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A Composable function that represents the content view of a card.
 *
 * This function organizes leading content, headline content, and trailing content within the card.
 * It adjusts the layout and spacing of the content based on the provided sizes and paddings.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param sizes The sizes data class containing size information for various content elements.
 * @param paddings The paddings data class containing padding information for various content elements.
 * @param leadingContent The composable content for the card's leading part.
 * @param headlineContent The composable content for the headline part of the card.
 * @param trailingContent The composable content for the trailing part of the card, drawn over the
 * end of the row. Defaults to no content.
 */
@Composable
fun BILTCardContentView(
    modifier: Modifier = Modifier,
    sizes: Sizes = Sizes(),
    paddings: Paddings = Paddings(),
    leadingContent: @Composable () -> Unit,
    headlineContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit = {},
) {
    // Padding comes before height and widthIn, so it sits outside them. The card is therefore
    // cardHeight plus twice innerContentPadding tall. Children stack, and CenterEnd places the
    // trailing box.
    Box(
        modifier = modifier
            .padding(paddings.innerContentPadding)
            .height(sizes.cardHeight)
            .widthIn(min = sizes.cardMinWidth),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Fills the padded box, so the row is exactly cardHeight tall.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight fixes the height to the row's before size applies, so only the width
            // follows leadingContentBoxSize.
            Box(
                modifier = Modifier
                    .padding(start = paddings.leadingContentStart)
                    .fillMaxHeight()
                    .size(sizes.leadingContentBoxSize),
                contentAlignment = Alignment.Center,
            ) {
                leadingContent.invoke()
            }

            // Both paddings sit outside the width cap. A short headline shrinks, and a long one is
            // capped at headlineContentWidth.
            Box(
                modifier = Modifier
                    .padding(
                        start = paddings.headlineContentStartToLeading,
                        end = paddings.headlineContentEnd
                    )
                    .fillMaxHeight()
                    .widthIn(max = sizes.headlineContentWidth),
                contentAlignment = Alignment.Center
            ) {
                headlineContent.invoke()
            }
        }

        // Declared after the row, so it draws over the row and takes no row space. size makes it a
        // trailingContextBox square.
        Box(
            modifier = Modifier
                .padding(
                    end = paddings.trailingContentEnd
                )
                .size(sizes.trailingContextBox)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            trailingContent.invoke()
        }
    }
}
