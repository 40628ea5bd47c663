/*
 * Holds the receipt details screen state in one StateFlow and changes it in response to screen
 * events. The receipt is loaded once at creation using the saved id, and the delete, image and
 * image-tracking events read it from the current state, so they do nothing until that load
 * succeeds. Repository, cache and downloader calls run on the injected IO dispatcher.
 */
package app.receipts2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.receipt.ManualsRepository
import app.receipt3.GuideCache
import app.receipt3.GuideRepository
import app.receipts.GuideDownloader
import analytics5.AnalyticTracker
import app.mapper.ProductCacheApi
import app.receipt.Receipt
import app.crashreport.biltLogger
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.generateParamsForAnalytic
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiptDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val receiptRepository: ManualsRepository,
    private val renameUseCase: GuideRepository,
    private val deleteUseCase: GuideCache,
    private val priceService: GuideDownloader,
    private val analytics: AnalyticTracker,
    private val productRepository: ProductCacheApi,
    private val tracker: FirebaseAnalyticsTracker
) : ViewModel() {

    /**
     * Every handler changes state through update with a copy, so concurrent coroutines each apply
     * their change atomically to the latest value.
     */
    private val mutableState = MutableStateFlow(AnalyticsDatabase())
    val state: StateFlow<AnalyticsDatabase> = mutableState.asStateFlow()

    /**
     * Read on each access rather than cached; checkNotNull throws IllegalStateException if the
     * arguments lack ARGS_RECEIPT_ID.
     */
    private val receiptId: Int
        get() = checkNotNull(savedStateHandle.get<Int>("ARGS_RECEIPT_ID"))

    init {
        viewModelScope.launch {
            // getOrThrow turns a failed Result into an exception, so runCatching routes both
            // thrown and returned failures to onReceiptLoadingError.
            runCatching { withContext(ioDispatcher) { receiptRepository.getCachedReceiptById(receiptId).getOrThrow() } }
                .onSuccess { onReceiptLoaded(it) }
                .onFailure { onReceiptLoadingError() }
        }
    }

    private fun onReceiptDeleted() {
        // Clearing the receipt makes later image and delete events find nothing and return early.
        mutableState.update { it.copy(loading = false, receipt = null, receiptDeleted = true) }
    }

    private fun onReceiptDeletingError() {
        mutableState.update { it.copy(loading = false, deletingError = true) }
    }

    private fun onReceiptLoaded(receipt: Receipt) {
        mutableState.update { it.copy(loading = false, receipt = receipt) }
    }

    private fun onReceiptLoadingError() {
        mutableState.update { it.copy(loading = false) }
    }

    fun onScreenEvent(event: ReceiptDetailsEvent) {
        when (event) {
            is RenameReceiptEvent -> {
                val newName = event.newName
                viewModelScope.launch {
                    mutableState.update { it.copy(loading = true) }
                    // With no receipt loaded the rename call is skipped and the copy below leaves
                    // receipt null, so only the loading flag flips on and off.
                    state.value.receipt?.let {
                        withContext(ioDispatcher) {
                            renameUseCase(it, newName)
                        }
                    }
                    // newName is written into the held receipt directly, without re-reading it
                    // from the repository.
                    mutableState.update {
                        it.copy(
                            loading = false,
                            receipt = it.receipt?.copy(receiptName = newName)
                        )
                    }
                }
            }
            DetailsEvent.DeleteReceipt -> viewModelScope.launch {
                // Unlike rename and ShowImage, deletion sets no loading flag while the call runs.
                val receipt = state.value.receipt ?: return@launch
                runCatching { withContext(ioDispatcher) { deleteUseCase(receipt).getOrThrow() } }
                    .onSuccess { onReceiptDeleted() }
                    .onFailure { onReceiptDeletingError() }
            }
            DetailsEvent.ShowImage -> viewModelScope.launch {
                val receipt = state.value.receipt ?: return@launch
                mutableState.update { it.copy(loading = true) }
                val result = withContext(ioDispatcher) {
                    // The image is located by the receipt's productId and savedTimeInMillis; a
                    // failure is logged and only clears loading.
                    priceService(receipt.productId, receipt.savedTimeInMillis)
                }
                result.onSuccess { file ->
                    mutableState.update { it.copy(loading = false, imageFile = file, showImage = true) }
                }
                result.onFailure { throwable ->
                    biltLogger.e(throwable)
                    mutableState.update { it.copy(loading = false) }
                }
            }
            // Updates state directly without a coroutine, dropping the file reference along with
            // the flag.
            DetailsEvent.HideImage -> mutableState.update { it.copy(imageFile = null, showImage = false) }
            // The whole coroutine runs on the IO dispatcher; nothing is tracked if the receipt or
            // its cached product is missing.
            DetailsEvent.TrackImageScreen -> viewModelScope.launch(ioDispatcher) {
                val receipt = state.value.receipt ?: return@launch
                val product = productRepository.getCachedProductByProductId(receipt.productId) ?: return@launch
                analytics.trackScreen(
                    "P : Receipts and More : Receipt Image",
                    product.generateParamsForAnalytic()
                )
            }
            is ActionEvent -> {
                val action = event.action
                viewModelScope.launch(ioDispatcher) { tracker.trackUIAction(action) }
            }
        }
    }
}
