/*
 * Adds an accessory grid's content to a LazyGridScope: a full-width top spacer, one cell per
 * accessory, then a full-width bottom spacer, in that order.
 */
package ixveno

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

import app.accessory.Accessory

import app.theme.Dimens

class AccessoriesLazyListBuilder(
    private val accessories: List<Accessory>,
    private val onAccessoryClick: (Accessory) -> Unit,
    private val onSelect: (Accessory) -> Unit,
    private val onMarkClick: (Accessory, String) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // maxLineSpan stretches the spacer across every column of the row.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(Dimens.medium))
        }
        // Keys come from accessoryIntegrationId, which must be unique in the list; onSelect
        // handles the card's bookmark click and onMarkClick its link click.
        scope.items(
            count = accessories.size,
            key = ItemKeyMapper({ accessory -> accessory.accessoryIntegrationId }, accessories),
            contentType = ItemContentTypeMapper(NullKeyProvider, accessories),
            itemContent = { index ->
                AccessoryItemContent(accessories[index], onAccessoryClick, onSelect, onMarkClick)
            },
        )
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(Dimens.medium))
        }
    }
}
