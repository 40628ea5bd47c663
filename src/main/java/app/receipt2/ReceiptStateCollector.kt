package app.receipt2

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun ReceiptCameraFragment.collectReceiptState() {
    // Collects only while the lifecycle is at least STARTED. collectLatest cancels handling of a
    // state when a newer one arrives. The checks are independent (as ScreenStateHandler applies them).
    viewModel.state.flowWithLifecycle(lifecycle).collectLatest { state ->
        if (state.closeScreen) closeCurrentFragment()
        if (state.updateOverviewItemsStatus) updateOverviewItemsStatus()
        if (state.loading) showLockScreen(true) else hideLockScreen(true)
    }
}
