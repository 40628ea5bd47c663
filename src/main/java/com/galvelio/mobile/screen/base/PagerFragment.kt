/*
 * Base fragment that advances a ViewPager one page every SWIPE_INTERVAL milliseconds until it
 * reaches the last page, using a Handler bound to the thread that starts the swipe.
 * startAutomaticSwipe stores the Handler and the Runnable, and runAutoSwipe reposts that same
 * Runnable after each step. Either endAutomaticSwipe or onDestroy removes it.
 */
package com.galvelio.mobile.screen.base

import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

open class PagerFragment : Fragment() {
    var autoSwipeHandler: Handler? = null
    var autoSwipePagerRunnable: Runnable? = null
    var viewPager: ViewPager? = null

    fun endAutomaticSwipe() {
        val runnable = autoSwipePagerRunnable
        if (runnable != null) {
            autoSwipeHandler?.removeCallbacks(runnable)
        }
    }

    // Moves the pager one page forward and schedules the next swipe
    private fun runAutoSwipe() {
        var position: Int = viewPager?.currentItem ?: 0
        val nextPosition = position + 1
        // Stops at the last page: with 3 pages and current item 2, next is 3, which is not below
        // 3, so nothing is reposted. A missing pager or adapter counts as 0 pages and also stops.
        if (nextPosition >= (viewPager?.adapter?.count ?: 0)) {
            endAutomaticSwipe()
            return
        } else {
            position = nextPosition
        }
        viewPager?.currentItem = position
        val handler = autoSwipeHandler
        val runnable = autoSwipePagerRunnable
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, SWIPE_INTERVAL.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        endAutomaticSwipe()
    }

    fun startAutomaticSwipe() {
        val handler = Handler()
        autoSwipeHandler = handler
        val runnable = Runnable { runAutoSwipe() }
        autoSwipePagerRunnable = runnable
        handler.postDelayed(runnable, SWIPE_INTERVAL.toLong())
    }

    companion object {
        protected const val SWIPE_INTERVAL = 4000
    }
}
