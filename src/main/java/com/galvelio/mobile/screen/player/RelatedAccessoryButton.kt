/*
 * Shows or hides the related-accessories button based on its state, and reports a shown event to
 * the view model every time the Visible state arrives.
 */
package com.galvelio.mobile.screen.player

fun ModelPlayerFragment.handleRelatedAccessoryButton(state: RelatedAccessoryButtonState) {
    when (state) {
        is RelatedAccessoryButtonState.Visible -> {
            showAccessoriesButton()
            modelPlayerViewModel.onRelatedAccessoriesButtonShownEvent()
        }
        else -> hideAccessoriesButton()
    }
}
