package app.notifications2

import androidx.lifecycle.flowWithLifecycle
import app.notification.DownloadServiceState
import kotlinx.coroutines.flow.collectLatest

public suspend fun NotificationsListFragment.collectDownloadState() {
    // Collection pauses below STARTED and resumes later; collectLatest cancels a still-running
    // handler when a newer state arrives.
    viewModel.downloadServiceState.flowWithLifecycle(lifecycle).collectLatest(StartDownloadingCollector(this, null) as suspend (DownloadServiceState) -> Unit)
}
