/*
 * Maps each error kind from the view model to a dialog, collecting only while the fragment's
 * lifecycle allows. READY and IDLE show nothing. LOADING shows the incorrect-file dialog, ERROR
 * the no-internet dialog, CLOSED the product-not-available dialog, and
 * DownloadingAlreadyInProgress passes its product and manufacturer names to its dialog.
 */
package app.notifications.details

import androidx.lifecycle.flowWithLifecycle
import app.notification.DownloadingAlreadyInProgress
import app.notification.ProgressStateKind
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationDetailsFragment.observeErrorState() {
    viewModel.errorState.flowWithLifecycle(lifecycle)
        .collectLatest { buttonState ->
            when (buttonState) {
                // These are the harmless kinds, and the view model starts its errorState at READY.
                ProgressStateKind.READY, ProgressStateKind.IDLE -> Unit
                ProgressStateKind.LOADING -> {
                    showIncorrectFileDialog()
                }

                is DownloadingAlreadyInProgress -> {
                    showDownloadingAlreadyInProgress(buttonState.productName, buttonState.manufacturerName)
                }

                ProgressStateKind.ERROR -> {
                    showNoInternetAvailable()
                }

                ProgressStateKind.CLOSED -> {
                    showProductIsNotAvailableDialog()
                }
            }
        }
}
