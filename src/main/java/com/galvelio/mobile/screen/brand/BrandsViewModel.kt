/*
 * Holds one flag for whether the feedback bottom sheet is shown and exposes it read-only. The show
 * and hide methods set it, and StateFlow does not re-emit a value equal to the current one.
 */
package com.galvelio.mobile.screen.brand

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BrandsViewModel : ViewModel() {
    private val _feedbackBottomSheetState = MutableStateFlow(false)
    val feedbackBottomSheetState: StateFlow<Boolean> = _feedbackBottomSheetState.asStateFlow()

    fun hideBottomSheet() {
        _feedbackBottomSheetState.update { false }
    }

    fun showBottomSheet() {
        _feedbackBottomSheetState.update { true }
    }
}
