/*
 * Holds a single boolean StateFlow for whether the feedback bottom sheet is shown, with one method
 * that sets it to true and one that sets it to false. Collectors read it through the read-only
 * view.
 */
package com.galvelio.mobile.screen.search.bybrand

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel

class SearchByBrandViewModel : ViewModel() {

    private val _feedbackBottomSheetState = MutableStateFlow(false)
    val feedbackBottomSheetState: StateFlow<Boolean> = _feedbackBottomSheetState.asStateFlow()

    /**
     * compareAndSet fails only if another thread changed the value between the read and the swap;
     * the loop then rereads. Setting a value equal to the current one emits nothing, because
     * StateFlow conflates equal values.
     */
    fun hideBottomSheet() {
        // retry until the state is replaced atomically
        do {
            val current = _feedbackBottomSheetState.value
        } while (!_feedbackBottomSheetState.compareAndSet(current, false))
    }

    fun showBottomSheet() {
        // retry until the state is replaced atomically
        do {
            val current = _feedbackBottomSheetState.value
        } while (!_feedbackBottomSheetState.compareAndSet(current, true))
    }

}
