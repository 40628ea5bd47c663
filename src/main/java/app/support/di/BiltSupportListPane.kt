/*
 * Renders any list of SupportListItem as a scrolling column of full-width text rows with a divider
 * under each. Being generic, the same pane serves the support entries and the FAQ questions, and
 * each caller gets its own item type back on a tap.
 */
package app.support.di

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support3.SupportListItem

/**
 * A list of support rows (support entries, FAQ questions): each row shows its title and reports a
 * tap with its item.
 */
@Composable
fun <T : SupportListItem> BiltSupportListPane(
    modifier: Modifier = Modifier,
    items: List<T>,
    onItemClick: (T) -> Unit,
) {
    // fillMaxSize is added to the caller's modifier, so the list always fills the space its parent
    // offers.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        items(items) { item ->
            Text(
                text = stringResource(item.menuTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 20.dp),
            )
            // Every row gets a divider, the last one included.
            HorizontalDivider()
        }
    }
}
