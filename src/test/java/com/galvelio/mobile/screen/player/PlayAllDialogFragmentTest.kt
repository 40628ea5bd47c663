package com.galvelio.mobile.screen.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Play all's dialog over the player (a long press on replay once a step has played): its choice goes back to the player. */
@RunWith(RobolectricTestRunner::class)
class PlayAllDialogFragmentTest {
    @get:Rule val host = PlayerHost()

    private fun choose(buttonId: Int): ModelPlayerActivity {
        val activity = openPlayerWithSteps()
        activity.drawFrames(4)
        activity.findViewById<View>(R.id.ivReplayStep).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("play_all") as PlayAllDialogFragment).dialog!!.findViewById<View>(buttonId).performClick()
        // The click is delayed 300 ms on the computation scheduler, then handled on the main thread.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("play_all") == null }
        return activity
    }

    @Test
    fun animationOnlyPlaysTheStepsOneAfterAnother() {
        val activity = choose(R.id.playAnimation)
        val counter = activity.findViewById<TextView>(R.id.tvStepCounter)
        idleUntil { activity.drawFrames(); counter.text.toString() == "2/6" }
        assertEquals("2/6", counter.text.toString())
    }

    @Test
    fun cancelPlaysNothing() {
        val activity = choose(R.id.negative)
        activity.drawFrames(8)
        assertEquals("1/6", activity.findViewById<TextView>(R.id.tvStepCounter).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivReplayStep).visibility)
    }
}
