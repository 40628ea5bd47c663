package app.receipt2

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun ReceiptCameraFragment.collectReceiptState() {
    // Collects only while the lifecycle is at least STARTED. collectLatest cancels handling of a
    // state when a newer one arrives.
    viewModel.state.flowWithLifecycle(lifecycle).collectLatest {
        ScreenStateHandler(this).invoke(it)
    }
}
