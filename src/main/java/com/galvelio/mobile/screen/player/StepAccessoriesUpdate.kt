/*
 * Refreshes the step accessories list only on Success; Empty leaves the current list as it was.
 */
package com.galvelio.mobile.screen.player

fun ModelPlayerFragment.handleStepAccessoriesState(state: StepRelatedAccessoriesState) {
    when (state) {
        is StepRelatedAccessoriesState.Success -> updateStepAccessoriesList()
        is StepRelatedAccessoriesState.Empty -> Unit
    }
}
