package com.galvelio.mobile.screen.player

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Play all: the dialog's choice goes back to the player fragment that opened it; cancel sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayAllDialogFragmentTest {

    class Player : Fragment() {
        var result: Int? = null
        @Deprecated("as the dialog calls it")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { result = resultCode }
    }

    private fun clickAndWait(buttonId: Int): Player {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val player = Player()
        activity.supportFragmentManager.beginTransaction().add(player, "player").commitNow()
        val dialog = PlayAllDialogFragment.newInstance()
        @Suppress("DEPRECATION") dialog.setTargetFragment(player, 7)
        dialog.show(activity.supportFragmentManager, "playAll")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<android.view.View>(buttonId).performClick()
        // The click is delayed 300 ms on the computation scheduler, then handled on the main thread.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(activity.supportFragmentManager.findFragmentByTag("playAll"))
        return player
    }

    @Test
    fun playWithAudioIsReportedToThePlayer() {
        assertEquals(PlayAllDialogFragment.RC_WITH_AUDIO, clickAndWait(R.id.playAudio).result)
    }

    @Test
    fun cancelClosesWithoutAChoice() {
        assertNull(clickAndWait(R.id.negative).result)
    }
}
