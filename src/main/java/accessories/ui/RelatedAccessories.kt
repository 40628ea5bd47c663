/*
 * Shows the accessories from an AccessoriesViewModel as a list under a header. The first overload
 * gets the view model and collects its state, then passes state.accessories to the second
 * overload. The second overload draws one fixed-height card row with a bottom divider per
 * accessory. Taps, bookmark clicks and link clicks go back to the caller's callbacks with the
 * row's accessory.
 */
package accessories.ui

import accessories.ui.RelatedAccessoriesHeader
import app.accessories2.AccessoriesViewModel
import app.accessory.Accessory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di3.BookMarkableAccessoryCard
import app.theme.Dimens

/**
 * Stateful entry point. The header and the list share one view model instance.
 */
@Composable
fun RelatedAccessoriesView(
    modifier: Modifier = Modifier,
    productName: String,
    manufacturerId: Int,
    productId: Int,
    onClose: () -> Unit,
    onItemClick: (Accessory) -> Unit,
    onBookmarkChange: (Accessory, String) -> Unit,
    onItemRemove: (Accessory) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // The key is built from the two ids, so ids 3 and 7 give "3:7". While the owner keeps an
    // instance under that key, the initializer does not run again. A change to productName alone
    // therefore keeps the earlier view model.
    val viewModel = viewModel(
        key = "$manufacturerId:$productId",
        initializer = {
            // The view model reads the step's accessories: the product, the procedure (the first
            // number) and the step (the second).
            AccessoriesViewModel(
                accessoryKey = productName,
                maxItems = productId,
                minItems = manufacturerId
            )
        }
    )
    // Each new state value recomposes the scaffold, so the list follows the view model.
    val state by viewModel.state.collectAsState()
    // The content receives the scaffold's padding values, which keep the list clear of the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { RelatedAccessoriesHeader(viewModel = viewModel, onClose = onClose) },
        content = {
            RelatedAccessoriesView(
                modifier = Modifier.padding(it),
                accessories = state.accessories,
                onItemRemove = onItemRemove,
                onBookmarkChange = onBookmarkChange,
                onItemClick = onItemClick,
                onDismiss = onDismiss
            )
        }
    )
}

/**
 * Stateless overload. It renders exactly the list it is given, and an empty list shows no rows.
 */
@Composable
fun RelatedAccessoriesView(
    modifier: Modifier = Modifier,
    accessories: List<Accessory>,
    onItemRemove: (Accessory) -> Unit,
    onBookmarkChange: (Accessory, String) -> Unit,
    onItemClick: (Accessory) -> Unit,
    onDismiss: () -> Unit
) {
    // Holds the sum of horizontal deltas for the current drag. It survives recomposition and is
    // reset when each drag starts.
    var dragState by remember { mutableFloatStateOf(0f) }
    // The drag check uses the summed distance, not the direction. Moving +30 and then -30 ends at
    // 0 and does not dismiss, while any other non-zero total does.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = Dimens.mediumPlus)
            .pointerInput(Unit) {
                // A horizontal drag dismisses the view
                detectHorizontalDragGestures(
                    onDragStart = { dragState = 0f },
                    onDragEnd = { if (dragState != 0f) onDismiss() }
                ) { _, dragAmount ->
                    dragState += dragAmount
                }
            },
        verticalArrangement = Arrangement.spacedBy(Dimens.medium),
        content = {
            items(accessories) { accessory ->
                Box(
                    modifier = Modifier
                        .height(112.dp)
                        .clickable { onItemClick(accessory) }
                ) {
                    // Bookmark, card and link events are forwarded together with this row's accessory
                    // (the link only when it has one).
                    BookMarkableAccessoryCard(
                        accessory = accessory,
                        onClick = { onItemClick(accessory) },
                        onBookmarkClick = { onItemRemove(accessory) },
                        onLinkClick = { accessory.link?.let { onBookmarkChange(accessory, it) } }
                    )

                    // Fills the row's 112dp height and aligns to the bottom, so the divider is
                    // drawn at the foot of each row over the card.
                    Box(Modifier.fillMaxHeight(), contentAlignment = Alignment.BottomCenter) {
                        // Small padding on every side keeps the divider away from the row's edges.
                        HorizontalDivider(
                            modifier = Modifier.padding(Dimens.small).clip(MaterialTheme.shapes.large),
                        )
                    }
                }
            }
        }
    )
}
