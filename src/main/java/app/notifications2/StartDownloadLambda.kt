/*
 * Starts a download for one notification's product unless the device is offline or a download
 * service is already running.
 */
package app.notifications2

import app.accesskey.AccessKeyFilter
import app.notification.ProgressStateKind
import kotlinx.coroutines.flow.update

class StartDownloadLambda(
    private val viewModel: NotificationViewModel,
    private val notificationId: Int,
    private val productId: Int
) {
    /**
     * Checks run in order; only when both pass does it update state with productId, then start the
     * service for notificationId.
     */
    suspend operator fun invoke() {
        if (viewModel.navigator.isConnected()) {
            when {
                viewModel.serviceUtils.isDownloadingServiceRunning() -> viewModel.onDownloadingAlreadyInProgressError()
                else -> {
                    viewModel.updateState(
                        AccessKeyFilter(
                            productId,
                            2
                        )
                    )
                    viewModel.onStartDownloadingService(notificationId)
                }
            }
        } else {
            // Offline, the error flow is set to ERROR directly.
            viewModel.mutableErrorState.update { ProgressStateKind.ERROR }
        }
    }
}
