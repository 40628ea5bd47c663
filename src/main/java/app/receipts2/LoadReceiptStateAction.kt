/*
 * Renders each view-model state into the fragment while its lifecycle is started; collectLatest
 * drops an unfinished render when a newer state arrives.
 */
package app.receipts2

import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.flowWithLifecycle

class LoadReceiptStateAction(private val fragment: ReceiptDetailsFragment) {
    suspend fun run() {
        fragment.viewModel
            .state
            .flowWithLifecycle(fragment.lifecycle)
            .collectLatest { fragment.renderReceiptState(it) }
    }
}
