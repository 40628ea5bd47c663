/*
 * Holds home-screen state: a receipt-upload flag, an app-version status, and actions that start a
 * product-update sync or a receipt upload. Both actions launch in viewModelScope, so their work is
 * tied to the view model's lifetime. The version status starts as OK. It collects the use case
 * only while it has subscribers and keeps running for 5 seconds after the last one leaves.
 */
package com.galvelio.mobile.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.receipts.ProductUpdateSource
import app.crashreport.BiltLoggers

import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SyncProductUpdatesUseCaseImpl
import com.galvelio.mobile.screen.home.domain.CheckAppVersionStatusUseCase
import com.galvelio.mobile.screen.home.domain.VersionStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SpHomePageViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val productUpdateSource: ProductUpdateSource,
    private val syncProductUpdatesUseCase: SyncProductUpdatesUseCase,
    checkAppVersionStatusUseCase: CheckAppVersionStatusUseCase,
) : ViewModel() {

    private val _receiptUploadStatus = MutableStateFlow(false)
    val receiptUploadStatus: StateFlow<Boolean> = _receiptUploadStatus.asStateFlow()

    val appVersionStatus: StateFlow<VersionStatus> =
        checkAppVersionStatusUseCase()
            .catch {
                BiltLoggers.biltLogger.e("Failed to check app version status: $it")
                // On any upstream error, the failure is logged and OK is emitted instead, so
                // observers see the same value as the initial state.
                emit(VersionStatus.OK)
            }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VersionStatus.OK)


    fun checkUpdates() {
        // The sync runs only when the static flag on the implementation class allows it; otherwise
        // the call does nothing.
        if (SyncProductUpdatesUseCaseImpl.isTimeToCheckForUpdates) {
            viewModelScope.launch(ioDispatcher) {
                syncProductUpdatesUseCase()
            }
        }
    }

    fun uploadReceipts() {
       viewModelScope.launch {
            productUpdateSource().flowOn(ioDispatcher).collect{
                // Like the settings screen, any emission flips the flag to true and nothing here
                // resets it.
                _receiptUploadStatus.value = true
            }
        }
    }
}
