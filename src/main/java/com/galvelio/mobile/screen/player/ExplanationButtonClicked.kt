/*
 * Callback that forwards to the explanation-button handler; the receiver must be a
 * ModelPlayerViewModel, or the call throws ClassCastException.
 */
package com.galvelio.mobile.screen.player

class ExplanationButtonClicked(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as ModelPlayerViewModel).onExplanationButtonClicked()
    }
}
