/*
 * Wraps the accessory list in a transparent Scaffold whose top bar holds the title and close
 * button, with medium side padding and xLarge top padding. The content lambda passes the Scaffold
 * padding, title, column sizes and callbacks to IxveNoListView.
 */
package ixveno

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.accessory.Accessory

import app.theme.Dimens

/**
 * sizes defaults to 320dp columns, not the 300dp default in ColumnSize.
 */
@Composable
fun IxveNoListScreen(
    screenTitle: String,
    onClose: () -> Unit,
    onSelect: (Accessory) -> Unit,
    onToggle: (Accessory, String) -> Unit,
    modifier: Modifier = Modifier,
    sizes: ColumnSize = ColumnSize(320.dp),
    onDismiss: (Accessory) -> Unit,
) {
    // The list keeps the Scaffold's inner padding, so it starts below the top bar.
    Scaffold(
        modifier = modifier.padding(start = Dimens.medium, top = Dimens.xLarge, end = Dimens.medium),
        topBar = { AccessoriesTitleContent(onClose) },
        containerColor = Color.Transparent,
    ) { padding ->
        IxveNoListView(Modifier.padding(padding), screenTitle, sizes, onSelect, onToggle, onDismiss)
    }
}
