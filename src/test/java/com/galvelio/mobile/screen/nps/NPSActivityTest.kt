/*
 * Drives NPSActivity under Robolectric with the intent that createPhoneIntent builds, then works
 * on the single NPSFragment it hosts. Each test builds the activity, idles the main looper so
 * fragment transactions and posted work run, and only then looks up the fragment. The tests cover
 * three paths: a submitted score with the star-rating switch on, the close button handing a result
 * back, and a recreation that must still hold one survey. The remote-config default that one test
 * switches on is switched off again in tearDown.
 */
package com.galvelio.mobile.screen.nps

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.ratingBar.PresetStarRatingBar
import com.google.android.material.slider.Slider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import pritaza.StarRatingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The survey as the player opens it after a procedure; closing it hands "close the player" back and ends the screen. */
@RunWith(RobolectricTestRunner::class)
class NPSActivityTest {
    @After
    fun tearDown() {
        // Turns the star-rating switch back off after every test, so the true set by the
        // star-rating test is not left on for whichever test runs next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("stage_ask_star_rating_adjustment" to false))
        // Koin's global context outlives the activity; stopping it lets the next test's
        // application start a fresh container.
        stopKoin()
    }

    /**
     * setup() runs create, start and resume, and the idle commits the fragment transaction;
     * single() fails the test if no NPSFragment was added or if more than one was.
     */
    private fun open(): NPSFragment {
        // As the player opens it after a procedure, for the app's short (Bilt) survey.
        val screen = Robolectric.buildActivity(NPSActivity::class.java, surveyIntent(isNeedShowBiltNps = true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<NPSFragment>().single()
    }

    /** With the remote config's star-rating switch on, a score of 9 proposes 5 stars in the rating dialog. */
    @Test
    fun aScoreOpensTheStarRatingDialog() {
        // Set before the survey opens, so the switch is already on when the score is submitted.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("stage_ask_star_rating_adjustment" to true))
        val survey = open()

        survey.requireView().findViewById<Slider>(R.id.seekBarNps).value = 9f
        survey.requireView().findViewById<View>(R.id.submitNps).performClick()
        // Lets the submit's fragment transaction commit, so the rating dialog is attached before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is looked up in the survey's parent manager, the activity's, not in the
        // fragment's own child manager.
        val stars = survey.parentFragmentManager.fragments.filterIsInstance<StarRatingDialog>().single()
        assertEquals(5f, stars.requireView().findViewById<PresetStarRatingBar>(R.id.rateBar).rating)
    }

    /**
     * Of the eleven positional arguments, only isNeedShowBiltNps changes between tests; every
     * other value is the same fixed product and procedure data for all three tests.
     */
    private fun surveyIntent(isNeedShowBiltNps: Boolean = false) = NPSActivity.createPhoneIntent(ApplicationProvider.getApplicationContext(),
        407, "BS-5", "Shelf", true, 0, false, null, true, isNeedShowBiltNps, false)

    @Test
    fun theSurveyOpensAndCloses() {
        val screen = Robolectric.buildActivity(NPSActivity::class.java, surveyIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val survey = screen.supportFragmentManager.fragments.filterIsInstance<NPSFragment>().single()

        survey.requireView().findViewById<View>(R.id.closeNPS).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // Besides finishing, the close must set RESULT_OK; a cancelled or unset result fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // getBooleanExtra falls back to false, so the assertion passes only if the extra is
        // present and true.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("NEED_CLOSE_PLAYER_AFTER_NPS_KEY", false))
    }

    @Test
    fun aTurnedScreenShowsOneSurvey() {
        // recreate() destroys the activity and builds a new one from its saved state, which
        // restores the fragment; a count of exactly one catches a second NPSFragment added on top
        // of the restored one.
        val screen = Robolectric.buildActivity(NPSActivity::class.java, surveyIntent()).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<NPSFragment>().size)
    }
}
