/*
 * While the fragment is at least started, passes each error state to handleDownloadState for
 * display.
 */
package app.notifications2

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

public suspend fun NotificationsListFragment.collectErrorState() {
    viewModel.errorState.flowWithLifecycle(lifecycle).collectLatest { newState -> handleDownloadState(newState) }
}
