/*
 * Returns the per-index content for a lazy list of DocItem, choosing a view by the item's concrete
 * type and handing each view the click action. An item matching no branch composes nothing.
 */
package docs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun LazyDocItemContent(
    items: List<DocItem>,
    itemClickAction: (DocItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        val item = items[index]
        when (item) {
            is CameraState -> {
                // Keyed on itemClickAction and item, so CameraItemView gets the same lambda across
                // recompositions until either changes.
                val onDocClick = remember(itemClickAction, item) {
                    { itemClickAction(item) }
                }
                CameraItemView(state = item, onClick = onDocClick)
            }

            is PdfDocument -> PdfItemView(item = item, onDocClick = itemClickAction)
            is Receipt -> ReceiptItemView(item = item, onDocClick = itemClickAction)
            is VideoItem -> VideoItemView(item = item, onDocClick = itemClickAction)
        }
    }
}
