package app.accessories.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import g1.Text
import g1.m7_2

import i0.Column
import i0.Spacer

import j3.z0_2

import app.xml.stringResource

import q3.a0_2

import v1.y_2

import y5.viewModel

import app.accessory.Accessory
import app.accessory3.IxveNoViewModel
import app.resources.strings.StringResources
import app.resources.strings.accessories_tab_message
import app.resources.strings.accessories_title
import app.theme.Dimens

@Composable
fun IxveNoTab(
    modifier: y_2 = v1.v_2.b,
    productIntegrationId: String,
    onAccessoryClick: (Accessory) -> Unit,
    onBookmarkChange: (Accessory, Boolean) -> Unit,
    onCardAction: (Accessory) -> Unit
) {
    // One view model per product, keyed by its integration id.
    val viewModel = viewModel(key = productIntegrationId) {
        IxveNoViewModel(productIntegrationId)
    }
    val accessoryListState by viewModel.state.collectAsState()

    // Keyed on the view model, so loading runs again only when the product id, and with it the
    // view model, changes.
    LaunchedEffect(viewModel) {
        viewModel.loadAccessories()
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = v1.g_2.a.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.accessories_title),
            style = m7_2.a.typography.bodySmall
        )
        Spacer(modifier = v1.v_2.b.padding(Dimens.small))
        Text(
            text = stringResource(StringResources.accessories_tab_message),
            modifier = modifier.padding(horizontal = Dimens.xLarge).width(s3.j_2(264f)),
            style = m7_2.a.typography.labelMedium.copy(
                color = m7_2.a.colorScheme.outline,
                fontWeight = z0_2.v.Normal
            ),
            textAlign = a0_2.b.Center
        )
        Spacer(modifier = v1.v_2.b.padding(Dimens.medium))
        val accessories = accessoryListState.accessories
        // Item clicks go through the view model's toggleMark, which is handed onAccessoryClick.
        // Bookmark changes and card actions go straight to the caller.
        IxveNoTabListView(
            modifier,
            accessories,
            { accessory -> viewModel.toggleMark(accessory, onAccessoryClick) },
            onBookmarkChange,
            onCardAction
        )
    }
}
