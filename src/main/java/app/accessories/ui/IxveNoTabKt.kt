package app.accessories.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.accessory.Accessory
import app.accessory3.BookMarkAccessory
import app.accessory3.IxveNoViewModel
import app.accessory3.ScreenEventObjects
import app.theme.Dimens
import com.galvelio.mobile.R

/**
 * The accessories tab of a product: title, message and the list of the product's accessories.
 * [onAccessoryClick] gets an accessory whose bookmark was just flipped (with its new state),
 * [onLink] an accessory and its link, [onCardAction] an accessory whose card was tapped.
 */
@Composable
fun IxveNoTab(
    modifier: Modifier = Modifier,
    productIntegrationId: String,
    onAccessoryClick: (Accessory) -> Unit,
    onLink: (Accessory, String) -> Unit,
    onCardAction: (Accessory) -> Unit
) {
    // One view model per product, keyed by its integration id.
    val viewModel = viewModel(key = productIntegrationId) {
        IxveNoViewModel(productIntegrationId)
    }
    val accessoryListState by viewModel.state.collectAsState()

    // Keyed on the view model, so the list is sorted again only when the product id, and with it
    // the view model, changes.
    LaunchedEffect(viewModel) {
        viewModel.onScreenEvent(ScreenEventObjects.sortAccessories)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.accessories_title),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.padding(Dimens.small))
        Text(
            text = stringResource(R.string.accessories_tab_description),
            modifier = Modifier.padding(horizontal = Dimens.xLarge).width(264.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.outline,
                fontWeight = FontWeight.Normal
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(Dimens.medium))
        val accessories = accessoryListState.accessories
        // A bookmark tap goes to the view model, which flips the mark in the cache; the caller
        // gets the accessory with its new state. Links and card actions go straight to the caller.
        IxveNoTabListView(
            Modifier,
            accessories,
            { accessory ->
                viewModel.onScreenEvent(BookMarkAccessory(accessory))
                onAccessoryClick(accessory.copy(isMarked = !accessory.isMarked))
            },
            onLink,
            onCardAction
        )
    }
}
