/*
 * While the fragment is at least started, collects download service states and starts the
 * downloading service only for states whose start flag is set.
 */
package app.notifications2

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

public suspend fun NotificationsListFragment.collectDownloadState() {
    viewModel.downloadServiceState.flowWithLifecycle(lifecycle).collectLatest { state ->
        if (state.start) startDownloadingService(state)
    }
}
