package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SyncProductUpdatesUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.receipts.ProductUpdateSource

class ReceiptUploadViewModel(
    internal val dispatcher: CoroutineDispatcher,
    internal val repository: ProductUpdateSource,
    internal val syncProductUpdatesUseCase: SyncProductUpdatesUseCase
) : ViewModel() {
    /**
     * Starts false and changes only when an upload result arrives.
     */
    @JvmField internal val uploadStatusMutable = MutableStateFlow(false)
    val receiptUploadStatus: StateFlow<Boolean> = uploadStatusMutable.asStateFlow()

    fun checkProductsUpdates() {
        if (SyncProductUpdatesUseCaseImpl.isTimeToCheckForUpdates) {
            // Runs on the injected dispatcher, and only when the shared throttle says a check is
            // due.
            viewModelScope.launch(dispatcher) { syncProductUpdatesUseCase.invoke() }
        }
    }

    fun uploadReceipts() {
        // The upload runs on the injected dispatcher (flowOn); every result sets the status true
        // on viewModelScope's dispatcher, and the job is cancelled with the ViewModel.
        viewModelScope.launch { flowCollectCoroutine() }
    }
}
