/*
 * Turns a save event from the receipt camera into a stored receipt. It shows loading, builds a
 * name from a title string and the current time, and saves the bitmap on the IO dispatcher. The
 * save result then drives analytics and a final state. That state always closes the screen, but it
 * asks for an overview refresh only on success.
 */
package app.receipt2

import analytics4.AnalyticsEventListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.ProcedureUpdater
import app.crashreport.biltLogger
import app.util4.DEFAULT_TIME_MILLIS_FORMATTER
import app.util4.dateStringToTimeMillis
import brands.AppSession
import com.galvelio.mobile.R
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiptCameraViewModel(
    private val savedStateHandle: SavedStateHandle,

    private val ioDispatcher: CoroutineDispatcher,
    private val resources: AppSession,
    private val receiptRepository: ProcedureUpdater,
    private val analytics: AnalyticsEventListener
) : ViewModel() {

    /**
     * Only this class writes the state, always through copy, so any flag not named keeps its
     * value.
     */
    private val _state = MutableStateFlow(ReceiptCameraScreenState())

    val state = _state.asStateFlow()

    /**
     * Each event launches its own coroutine, so two quick saves run side by side.
     */
    fun onScreenEvent(event: ReceiptCameraEvent) {
        when (event) {

            is OnSaveReceipt -> {
                val bitmap = event.bitmap

                viewModelScope.launch {
                    _state.update {
                        it.copy(loading = true)
                    }

                    // The block yields what save returns, and onSuccess and onFailure are chained
                    // on that.
                    withContext(ioDispatcher) {
                        // This is a navigation argument; if it is missing, checkNotNull throws.
                        val productId: String =
                            checkNotNull(savedStateHandle[PRODUCT_INTEGRATION_ID_ARG])

                        // Current local time, formatted and parsed back through DateUtils into
                        // epoch milliseconds.
                        val time = dateStringToTimeMillis(
                            LocalDateTime.now().format(DEFAULT_TIME_MILLIS_FORMATTER)
                        )

                        // The title is followed by the time as MM-dd-yyyy HH:mm:ss in the US
                        // locale, so 14:05:09 on day 7 of month 3 shows as 03-07-<year> 14:05:09.
                        val receiptName = resources.getString(R.string.screen_product_info_other_receipt_title) +
                                " " + SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(Date(time))

                        receiptRepository.save(
                            productIntegrationId = productId,
                            receiptName = receiptName,
                            bitmap = bitmap
                        )
                    }.onSuccess {
                        // Analytics takes the Int product id, a separate argument from the String
                        // integration id.
                        analytics.saveReceiptEvent(
                            checkNotNull(savedStateHandle.get<Int>(ARGS_RECEIPT_PRODUCT_ID))
                        )
                        _state.update {
                            it.copy(
                                loading = false,
                                closeScreen = true,
                                updateOverviewItemsStatus = true
                            )
                        }
                    }.onFailure { cause ->
                        biltLogger.e(cause)
                        // The error is logged, and the screen still closes without asking for a
                        // refresh.
                        _state.update {
                            it.copy(
                                loading = false,
                                closeScreen = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * These are the SavedStateHandle keys, and callers must store the arguments under these exact
     * names.
     */
    private companion object {
        const val PRODUCT_INTEGRATION_ID_ARG = "PRODUCT_INTEGRATION_ID_ARG"
        const val ARGS_RECEIPT_PRODUCT_ID = "ARGS_RECEIPT_PRODUCT_ID"
    }
}
