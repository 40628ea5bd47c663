/*
 * Sends touch events to a gesture detector whose fling callback calls onSwipeLeft for long, fast
 * leftward flings.
 */
package com.galvelio.mobile.screen.player

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

// Detects left swipes and reports them through onSwipeLeft
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, GestureListener())

    @Suppress("EmptyFunctionBlock", "PackageVisibilityCheck")
    open fun onSwipeLeft() {
    }

    /**
     * performClick runs for every event handed in, and a null view consumes the event.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return v?.performClick() ?: true
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true lets the detector keep tracking the gesture; without it onFling is not
         * reported.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 != null && e2 != null) {
                val diffX = e2.x - e1.x
                // E.g. x 800 to 400 gives diffX -400, beyond 270; with velocityX -500, past 100,
                // it is a left swipe; vertical motion is ignored.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD && diffX < 0) {
                    onSwipeLeft()
                    return true
                }
            }
            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 270
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
