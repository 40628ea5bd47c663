/*
 * Lays out the related-accessories list inside the caller's padding, reading the accessories from
 * the supplied state. Item taps and the add button each notify the view model before calling the
 * caller's handler, while removals go straight to onRemove.
 */
package accessories.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accessories2.AccessoriesViewModel
import app.accessory.Accessory

@Composable
fun RelatedAccessoriesContent(
    paddingValues: PaddingValues,
    state: State<AccessoryState>,
    viewModel: AccessoriesViewModel,
    onClick: (String) -> Unit,
    header: @Composable () -> Unit,
    onRemove: (Accessory) -> Unit,
    onAddOnClick: () -> Unit

) {
    Box(
        modifier = Modifier.Companion.padding(paddingValues),
        contentAlignment = Alignment.Companion.CenterStart
    ) {

        // Reading state.value here makes this composable recompose when the accessory state
        // changes; the item's id goes both into the details event and to onClick.
        RelatedAccessoriesView(
            accessories = state.value.accessories,
            onAction = {
                viewModel.onAction(AccessoriesEvent.EventSwitchToProductDetails(it.id))
                onClick(it.id)
            },
            header = header,
            onRemove = onRemove,
            onAddClick = {
                viewModel.onAction(AccessoriesEvent.OnAddAccessoriesClick)
                onAddOnClick()
            }
        )
    }
}
