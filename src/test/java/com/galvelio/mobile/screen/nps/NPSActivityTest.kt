package com.galvelio.mobile.screen.nps

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: the survey as the player opens it after a procedure; closing it hands "close the player" back and ends the screen. */
@RunWith(RobolectricTestRunner::class)
class NPSActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSurveyOpensAndCloses() {
        val intent = NPSActivity.createPhoneIntent(ApplicationProvider.getApplicationContext(), 407, "BS-5", "Shelf",
            true, 0, false, null, true, false, false)
        val screen = Robolectric.buildActivity(NPSActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val survey = screen.supportFragmentManager.fragments.filterIsInstance<NPSFragment>().single()

        survey.requireView().findViewById<View>(R.id.closeNPS).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("NEED_CLOSE_PLAYER_AFTER_NPS_KEY", false))
    }
}
