/*
 * Collects the view model's receiptUploadStatus only while the fragment's lifecycle is at least
 * started, and passes each value to LogoutFlagCollector, so a true value triggers logout.
 * collectLatest cancels an unfinished handler when a newer value arrives.
 */
package account

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReceiptUploadStatusCollector(
    private val fragment: AccountSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val receiptUploadStatus = fragment.viewModel.receiptUploadStatus
        var lifecycle = fragment.lifecycle
        var flowWithLifecycle = receiptUploadStatus.flowWithLifecycle(lifecycle)
        flowWithLifecycle.collectLatest( LogoutFlagCollector(fragment) )
    }
}
