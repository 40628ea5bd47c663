/*
 * Renders accessories in a lazy column; each row's content comes from
 * bookmarkableAccessoryItemContent, which gets the list and all three callbacks.
 */
package app.accessories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.accessory.Accessory
import app.theme.Dimens

/**
 * The lazy list of the accessories tab, one bookmarkable card per accessory, keyed by its
 * integration id.
 */
@Composable
fun IxveNoTabListView(
    modifier: Modifier = Modifier,
    accessories: List<Accessory>,
    onAccessoryClick: (Accessory) -> Unit,
    onLink: (Accessory, String) -> Unit,
    onAccessoryAction: (Accessory) -> Unit
) {
    // spacedBy puts Dimens.medium between cards only, not at the ends.
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.medium)) {
        // Keys keep each card's state across re-sorts, and duplicate integration ids make
        // LazyColumn throw.
        items(
            count = accessories.size,
            key = { index -> accessories[index].accessoryIntegrationId },
            itemContent = bookmarkableAccessoryItemContent(accessories, onAccessoryClick, onLink, onAccessoryAction)
        )
    }
}
