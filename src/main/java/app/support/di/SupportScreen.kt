package app.support.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.support3.SupportItem
import app.theme.BILTTheme
import feedback2.FeedbackBottomSheet
import feedback2.FeedbackTheme

/**
 * The support screen's content, in the app's theme: the main list of support entries. Contacting
 * support opens the feedback form in a sheet over the list; the other entries go to [onItemClick].
 */
@Composable
fun SupportScreen(supportViewModel: SupportViewModel, onItemClick: (SupportItem) -> Unit = {}) {
    var showFeedback by rememberSaveable { mutableStateOf(false) }
    BILTTheme(false) {
        BiltSupportMainPane(supportViewModel = supportViewModel, onItemClick = {
            if (it == SupportItem.CONTACT_BILT_SUPPORT) showFeedback = true else onItemClick(it)
        })
        FeedbackBottomSheet(FeedbackTheme.DEFAULT, showFeedback) { showFeedback = false }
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
