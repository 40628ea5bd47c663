package com.galvelio.mobile.screen.player

import android.view.View

/**
 * Transforms a step item view according to its scroll position.
 */
interface StepScrollItemTransformer {
    /**
     * The position is a Float, so fractional values between whole item positions can be passed.
     */
    fun transformItem(item: View, position: Float)
}
