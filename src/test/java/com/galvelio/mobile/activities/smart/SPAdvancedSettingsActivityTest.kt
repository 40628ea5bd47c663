/*
 * Builds the labs-mode settings screen, edits its server URL field or logging switch, then closes
 * it with the back button and pause. The checks read the environment URL, the activity result and
 * BiltPreferences. A URL from the listed servers is applied and reported as updated. A different
 * URL is reported as not updated, and text that is not a URL is flagged and not stored. Koin is
 * stopped after each test.
 */
package com.galvelio.mobile.activities.smart

import android.app.Activity
import com.galvelio.mobile.R
import app.accessories4.BiltPreferences
import app.env.BiltEnvHolder
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Labs mode: the server URL typed there becomes the app's KEY_URL_HOST when the screen is left; a non-URL is refused. */
@RunWith(RobolectricTestRunner::class)
class SPAdvancedSettingsActivityTest {
    /**
     * A getter, so every read goes to whichever Koin context is current at that moment.
     */
    private val preferences get() = GlobalContext.get().get<BiltPreferences>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aListedServerUrlIsStoredAndReportedOnClose() {
        val controller = Robolectric.buildActivity(SPAdvancedSettingsActivity::class.java).setup()
        val screen = controller.get()
        // The URL is taken from the app's own resources as one of the listed servers.
        val qa1 = screen.getString(R.string.qa1_stand_url_host)
        screen.serverUrlField.setText(qa1)
        screen.btBack.performClick()
        // The back click and then pause close the screen; the URL is applied on leaving, so the
        // checks come after pause.
        controller.pause()
        // The API clients read the new host (LabsModeModuleImpl stores KEY_URL_HOST and reloads the Koin modules).
        assertEquals(qa1, BiltEnvHolder.biltEnv.url)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result reports urlUpdated as true for a listed server.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("urlUpdated", false))
    }

    @Test
    fun anUnlistedServerUrlIsNotReportedOnClose() {
        val controller = Robolectric.buildActivity(SPAdvancedSettingsActivity::class.java).setup()
        val screen = controller.get()
        screen.serverUrlField.setText("https://unlisted.example")
        screen.btBack.performClick()
        controller.pause()
        // The default is true, so the test passes only if the screen sets urlUpdated to false
        // itself.
        assertFalse(shadowOf(screen).resultIntent.getBooleanExtra("urlUpdated", true))
    }

    @Test
    fun aTextThatIsNoUrlIsFlaggedAndNotStored() {
        val controller = Robolectric.buildActivity(SPAdvancedSettingsActivity::class.java).setup()
        // The stored host is read before editing, so the check below shows that nothing new was
        // written.
        val before = preferences.getString("KEY_URL_HOST", "")
        controller.get().serverUrlField.setText("publishers-qa1")
        controller.pause()
        // The field shows the "Incorrect URL" error for text that is not a URL.
        assertEquals("Incorrect URL", controller.get().serverUrlField.error.toString())
        assertEquals(before, preferences.getString("KEY_URL_HOST", ""))
    }

    @Test
    fun theLoggingSwitchIsKeptForTheNextStart() {
        val screen = Robolectric.buildActivity(SPAdvancedSettingsActivity::class.java).setup().get()
        screen.cbLogging.isChecked = !screen.cbLogging.isChecked
        // The default is the opposite of the checkbox, so a missing preference fails the check;
        // toggling the box writes the preference straight away.
        assertEquals(screen.cbLogging.isChecked, preferences.getBoolean("LOGGING_ENABLED_KEY", !screen.cbLogging.isChecked))
    }
}
