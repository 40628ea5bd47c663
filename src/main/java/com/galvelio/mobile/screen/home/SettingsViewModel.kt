/*
 * Exposes a boolean receipt-upload status and lets callers start the upload. uploadReceipts runs
 * the source flow on the injected dispatcher inside viewModelScope, so collection ends when the
 * view model is cleared.
 */
package com.galvelio.mobile.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.receipts.ProductUpdateSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val productUpdateSource: ProductUpdateSource,
) : ViewModel() {

    private val _receiptUploadStatus = MutableStateFlow(false)
    val receiptUploadStatus: StateFlow<Boolean> = _receiptUploadStatus.asStateFlow()

    fun uploadReceipts() {
       viewModelScope.launch {
            productUpdateSource().flowOn(ioDispatcher).collect{
                // Every emitted item sets the status to true, and nothing in this class sets it
                // back to false.
                _receiptUploadStatus.value = true
            }
        }
    }
}
