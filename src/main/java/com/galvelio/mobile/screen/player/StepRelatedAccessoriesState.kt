package com.galvelio.mobile.screen.player

/**
 * Neither state carries data; only whether accessories exist is reported.
 */
sealed class StepRelatedAccessoriesState {

    /**
     * State for handling successful loading of Step Related Accessories.
     */
    data object Success : StepRelatedAccessoriesState()

    object Empty : StepRelatedAccessoriesState()
}
