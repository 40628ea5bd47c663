/*
 * Exposes home-screen state and runs home-screen background work in viewModelScope. The receipt
 * upload status is fed by collecting productUpdateSource. The app version status comes from
 * checkAppVersionStatusUseCase and is shared as a StateFlow. Product-update sync and notification
 * deletion are launched on ioDispatcher. The two public upload entry points differ only in the
 * isLogout value they record.
 */
package com.galvelio.mobile.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SyncProductUpdatesUseCaseImpl
import com.galvelio.mobile.screen.home.domain.CheckAppVersionStatusUseCase
import com.galvelio.mobile.screen.home.domain.VersionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notifications.NotificationsManager
import app.accessories4.BiltPreferences
import app.receipts.ProductUpdateSource

class HomePageViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val notificationsManager: NotificationsManager,
    private val biltPreferences: BiltPreferences,
    private val productUpdateSource: ProductUpdateSource,
    private val syncProductUpdatesUseCase: SyncProductUpdatesUseCase,
    checkAppVersionStatusUseCase: CheckAppVersionStatusUseCase,
) : ViewModel() {

    private val _receiptUploadStatus = MutableStateFlow(UploadReceiptState())
    val receiptUploadStatus = _receiptUploadStatus.asStateFlow()
    /**
     * distinctUntilChanged drops repeated equal statuses. WhileSubscribed(5000) keeps the upstream
     * running for five seconds after the last collector leaves, so a quick resubscribe does not
     * restart the check. Collectors see OK until the first real emission.
     */
    val appVersionStatus: StateFlow<VersionStatus> = checkAppVersionStatusUseCase()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VersionStatus.OK)


    /**
     * Each call starts a new collecting coroutine, and it runs until viewModelScope is cancelled.
     */
    private fun uploadReceipts(isLogout: Boolean) {
        viewModelScope.launch {
            // Every emission sets the uploaded flag again. isLogout records which entry
            // point launched the upload. Nothing here resets either flag.
            productUpdateSource().flowOn(ioDispatcher).collect {
                // update swaps the value atomically, and copy keeps any other fields of
                // UploadReceiptState unchanged.
                _receiptUploadStatus.update { state ->
                    state.copy(
                        isUploaded = true,
                        isLogout = isLogout
                    )
                }
            }
        }
    }

    fun checkUpdates() {
        // The flag is read once, before launching. When it is false, no coroutine is started and
        // the sync is skipped.
        if (SyncProductUpdatesUseCaseImpl.isTimeToCheckForUpdates) {
            viewModelScope.launch(ioDispatcher) {
                syncProductUpdatesUseCase()
            }
        }
    }

    fun deleteNotifications(productId: Int, productIntegrationId: String) {
        // Both deletions run in sequence in one coroutine. The preference entry is removed only
        // after deleteAllByProduct returns, so an exception there skips the preference removal.
        viewModelScope.launch(ioDispatcher) {
            notificationsManager.deleteAllByProduct(productId)
            biltPreferences.removeAccessoriesTabNotificationForProduct(productIntegrationId)
        }
    }

    /**
     * Same upload as uploadReceipts(), but the state records isLogout = true.
     */
    fun onLogout() {
        uploadReceipts(true)
    }

    fun uploadReceipts() {
        uploadReceipts(false)
    }
}
