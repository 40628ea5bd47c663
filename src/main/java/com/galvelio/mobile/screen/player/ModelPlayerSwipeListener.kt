/*
 * Touch listener for the player fragment: a left swipe calls the presenter's closeHardwareNeeded.
 */
package com.galvelio.mobile.screen.player

import android.content.Context

class ModelPlayerSwipeListener(private val fragment: ModelPlayerFragment, context: Context) : OnSwipeTouchListener(context) {
    override fun onSwipeLeft() {
        fragment.modelPlayerPresenter.closeHardwareNeeded()
    }
}
