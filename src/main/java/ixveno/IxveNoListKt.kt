/*
 * Shows the accessories of one product bundle as a grid of bookmarkable cards. The first overload
 * gets a view model for the bundle, collects its state, sends it one sort event and passes the
 * resulting list to the second overload, which only lays out cards. Card taps go to checkout,
 * bookmark taps to the mark handler, and link taps open the details screen with the accessory's
 * link.
 */
package ixveno

import app.accessory3.IxveNoViewModel
import app.accessory3.ScreenEventObjects
import app.accessory.Accessory
import app.di3.BookMarkableAccessoryCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.Dimens

@Composable
fun IxveNoListView(
    modifier: Modifier = Modifier,
    productBundle: String,
    columnSize: ColumnSize = AccessorySizes.sizes(),
    onToggleMark: (Accessory) -> Unit,
    openAccessoryDetailsScreen: (Accessory, String) -> Unit,
    goToCheckout: (Accessory) -> Unit
) {
    // One view model per product bundle, keyed by the bundle id
    val ixveNoViewModel: IxveNoViewModel =
        viewModel(key = productBundle) {
            // This factory runs only when no view model is stored under this key, so
            // recompositions with the same bundle reuse the instance.
            IxveNoViewModel(productBundle)
        }

    // Each new state value recomposes this function with the updated accessory list.
    val productAccessoryListState by ixveNoViewModel.state.collectAsState()

    // Keyed on the view model instance, so the sort runs again only when a new view model appears
    // or the screen re-enters composition.
    LaunchedEffect(ixveNoViewModel) {
        ixveNoViewModel.onScreenEvent(ScreenEventObjects.sortAccessories)
    }

    // The view model's mark is toggled before the caller's callback runs; the callback gets the
    // accessory with its new mark.
    IxveNoListView(
        modifier = modifier,
        columnSize = columnSize,
        accessories = productAccessoryListState.accessories,
        onToggleMark = ToggleMarkHandler(ixveNoViewModel, onToggleMark),
        openAccessoryDetailsScreen = openAccessoryDetailsScreen,
        goToCheckout = goToCheckout,
    )
}

@Composable
fun IxveNoListView(
    modifier: Modifier = Modifier,
    columnSize: ColumnSize = AccessorySizes.sizes(),
    accessories: List<Accessory>,
    onToggleMark: (Accessory) -> Unit,
    openAccessoryDetailsScreen: (Accessory, String) -> Unit,
    goToCheckout: (Accessory) -> Unit
) {
    // The adaptive grid fits as many columns as the width allows, each at least columnsWidth wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(columnSize.columnsWidth),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.xLarge, Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(Dimens.xxxxLarge, Alignment.CenterHorizontally),
    ) {
        // An accessory with a null link gets a link tap that does nothing.
        items(accessories) { accessory ->
            BookMarkableAccessoryCard(
                accessory = accessory,
                onClick = { goToCheckout(accessory) },
                onBookmarkClick = { onToggleMark(accessory) },
                onLinkClick = { accessory.link?.let { openAccessoryDetailsScreen(accessory, it) } },
            )
        }
    }
}
