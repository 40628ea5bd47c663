/*
 * Keeps a StateFlow of whether the feedback bottom sheet is shown, starting at false.
 * showBottomSheet and hideBottomSheet set it, and callers observe only the read-only
 * feedbackBottomSheetState.
 */
package com.galvelio.mobile.screen.search.regular

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SearchRegularViewModel : ViewModel() {

    private val _feedbackBottomSheetState = MutableStateFlow(false)
    val feedbackBottomSheetState = _feedbackBottomSheetState.asStateFlow()

    fun showBottomSheet() {
        _feedbackBottomSheetState.update { true }
    }

    fun hideBottomSheet() {
        _feedbackBottomSheetState.update { false }
    }
}
