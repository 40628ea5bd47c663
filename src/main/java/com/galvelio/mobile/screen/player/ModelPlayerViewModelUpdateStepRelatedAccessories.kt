/*
 * Watches cached accessories for the current step and feeds the derived state to the view model
 * and the button updaters.
 */
package com.galvelio.mobile.screen.player

import app.accessory4.AccessoryManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun updateStepRelatedAccessoriesCoroutine(
    currentStepInfo: CurrentStepInfo, viewModel: ModelPlayerViewModel
) = with(viewModel) {
    run {
        // collectLatest cancels handling of an older list once a newer one arrives, so the latest
        // list wins.
        AccessoryManager.getCachedAccessoriesForStepFlow(
            currentStepInfo.productIntegrationId,
            currentStepInfo.procedureId,
            currentStepInfo.stepId
        ).collectLatest { accessories ->
            val state = accessories.toStepRelatedAccessoriesState()
            _stepRelatedAccessoriesState.value = state
            updateAccessoriesButtonState(state)
            updateAccessoriesButtonAnimation(state)
        }
    }
}
