/*
 * Adds WelcomeRatingFragment for product 201 to a bare FragmentActivity's content, taps one of its
 * views, then checks three things: the stored postpone date, counted in days from now; the
 * activity it started, if any; and that the screen is gone.
 */
package com.galvelio.mobile.screen.rating

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The second rating flow's screen (GuidesFragment opens it over the tab): "I love it" opens the app's store page
 * and asks again in 45 days; closing asks again in 3 days.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeRatingFragmentTest {
    /**
     * Stops the Koin context the app started, so the next test's app can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    private fun open(): Pair<FragmentActivity, WelcomeRatingFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = WelcomeRatingFragment.newInstance(201)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        // Runs the commit, so requireView has a view to search.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to screen
    }

    private fun click(screen: WelcomeRatingFragment, id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The stored date minus now is a little under 45 days, because time has passed since it was
     * stored, and toDays would cut that to 44. Adding 60 000 ms first keeps it at 45 (or 3).
     */
    private fun askedAgainInDays() = TimeUnit.MILLISECONDS.toDays(
        GlobalContext.get().get<BiltPreferences>().getLong("app_rater_postponed_date") - System.currentTimeMillis() + 60_000)

    @Test
    fun iLoveItOpensTheStorePageAndAsksAgainIn45Days() {
        val (activity, screen) = open()
        click(screen, R.id.btILoveBilt)

        // The store page for this app's package, opened with the market scheme.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(45, askedAgainInDays())
        // The tap also takes the screen away.
        assertFalse(screen.isAdded)
    }

    @Test
    fun closingAsksAgainIn3Days() {
        val (activity, screen) = open()
        click(screen, R.id.ivCloseWelcomeRating)

        assertEquals(3, askedAgainInDays())
        assertFalse(screen.isAdded)
        // Closing opens no other screen.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
