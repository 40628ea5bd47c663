package app.support.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.support3.SupportItem
import app.theme.BILTTheme

/**
 * The support screen's content, in the app's theme: the main list of support entries.
 */
@Composable
fun SupportScreen(supportViewModel: SupportViewModel, onItemClick: (SupportItem) -> Unit = {}) {
    BILTTheme(false) {
        BiltSupportMainPane(supportViewModel = supportViewModel, onItemClick = onItemClick)
    }
}

/**
 * Recomposes on each new state of the view model and lists its entries.
 */
@Composable
fun BiltSupportMainPane(
    modifier: Modifier = Modifier,
    supportViewModel: SupportViewModel,
    onItemClick: (SupportItem) -> Unit,
) {
    val state by supportViewModel.state.collectAsState()
    BiltSupportListPane(modifier, state.items, onItemClick)
}
