package app.support2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.support.di.BiltSupportListPane
import app.support3.ProductRepository
import app.theme.BILTTheme

/**
 * The FAQ screen's content, in the app's theme: the list of questions; back pops the screen.
 */
@Composable
fun FaqScreen(viewModel: FaqViewModel, onBack: () -> Unit, onItemClick: (ProductRepository) -> Unit = {}) {
    BackHandler(onBack = onBack)
    BILTTheme(false) {
        FaqListPane(viewModel = viewModel, onItemClick = onItemClick)
    }
}

/** Recomposes on each new state of the view model and lists its questions. */
@Composable
fun FaqListPane(modifier: Modifier = Modifier, viewModel: FaqViewModel, onItemClick: (ProductRepository) -> Unit) {
    val state by viewModel.state.collectAsState()
    BiltSupportListPane(modifier, state.items, onItemClick)
}
