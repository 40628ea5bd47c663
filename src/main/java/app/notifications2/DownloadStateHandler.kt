/*
 * Maps each error state from the view model to the dialog or message the fragment shows; READY and
 * IDLE show nothing.
 */
package app.notifications2

import app.notification.NotificationErrorState
import app.notification.DownloadingAlreadyInProgress
import app.notification.ProgressStateKind

internal fun NotificationsListFragment.handleDownloadState(state: NotificationErrorState) {
    when (state) {
        ProgressStateKind.READY         -> {}
        ProgressStateKind.ERROR         -> showNoInternetAvailable()
        is DownloadingAlreadyInProgress -> showDownloadingAlreadyInProgress(state.productName, state.manufacturerName)
        ProgressStateKind.LOADING       -> showIncorrectFileDialog()
        ProgressStateKind.CLOSED        -> showProductIsNotAvailableDialog()
        ProgressStateKind.IDLE          -> {}
    }
}
