/*
 * Renders a product's parts card by turning a PartsPaneState into the labels and flags that
 * ProductThingsView needs, then filling its slot with up to MAX_NUMBER_OF_ITEMS part thumbnails.
 * Each thumbnail sits in a persistent tooltip that shows the part's name, quantity and number.
 * Tapping a thumbnail calls onItemClick and then opens its tooltip, and dismissing the tooltip
 * calls onTooltipAction.
 */
package com.galvelio.mobile.screen.guides

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.BILTTheme
import com.galvelio.mobile.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Preview with an empty part list, so the card shows its no-parts state.
 */
@Composable
private fun PartsPanePreview() {
    BILTTheme {
        PartsPane(
            productName = "Product",
            state = PartsPaneState(emptyList()),
            onViewAll = {},
            onItemClick = {},
            onTooltipAction = {},
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartsPane(
    modifier: Modifier = Modifier,
    productName: String,
    state: PartsPaneState,
    onViewAll: () -> Unit,
    onItemClick: () -> Unit,
    onTooltipAction: () -> Unit,
) {
    // Both labels are uppercased with Locale.ROOT, so the casing does not change with the device
    // locale.
    val portsButtonText = stringResource(R.string.screen_product_info_parts_list_button).uppercase(
        Locale.ROOT
    )
    val noPartsText = stringResource(R.string.screen_product_info_no_part_included).uppercase(Locale.ROOT)
    // Rebuilt only when state or productName changes; the two booleans are opposites, so exactly
    // one of the parts list or the no-parts text is flagged.
    val productThingsState = remember(state, productName) {
        ProductThingsState(
            portsButtonText,
            productName,
            state.partItemStates.isNotEmpty(),
            noPartsText,
            state.partItemStates.isEmpty()
        )
    }
    ProductThingsView(modifier, productThingsState, onViewAll) {
        // Only the first MAX_NUMBER_OF_ITEMS parts are shown
        state.partItemStates.take(MAX_NUMBER_OF_ITEMS).forEach {
            // Each shown part keeps its own tooltip state and scope; a persistent tooltip stays
            // open until it is dismissed instead of timing out.
            val tooltipState = rememberTooltipState(isPersistent = true)
            val scope = rememberCoroutineScope()
            BiltTooltipBox(
                tooltipState = tooltipState,
                onTooltipDismiss = onTooltipAction,
                tooltipContent = {
                    PartsTooltip(startText = it.partName, endText = it.quantityText, extraText = it.partNumber)
                },
                content = {
                    PartView(
                        Modifier.size(
                            dimensionResource(R.dimen.card_parts_image_width),
                            dimensionResource(R.dimen.card_parts_image_height)
                        ),
                        it
                    ) {
                        // show() suspends, so it runs in the remembered scope, and onItemClick
                        // fires before the tooltip opens.
                        scope.launch {
                            onItemClick()
                            tooltipState.show()
                        }
                    }
                }
            )
        }
    }
}

/**
 * With six parts, only the first four are shown.
 */
const val MAX_NUMBER_OF_ITEMS = 4
