/*
 * Starts the download service each time the view model's download-service state has start set,
 * collecting only while the fragment's lifecycle allows.
 */
package app.notifications.details

import androidx.lifecycle.flowWithLifecycle
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationDetailsFragment.observeDownloadServiceState() {
    viewModel.downloadServiceState.flowWithLifecycle(lifecycle)
        .collectLatest { state ->
            if (state.start) startDownloadingService(state)
        }
}
