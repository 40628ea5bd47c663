/*
 * Robolectric tests that open the settings fragment inside the home activity and drive its views
 * by clicks, running the main looper after each step that posts work. openSettings does the setup
 * every test starts from and returns the one attached settings fragment. tearDown closes the stub
 * server and clears the global Koin context, so the next test starts without either.
 */
package com.galvelio.mobile.screen.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity
import com.galvelio.mobile.screen.smart.WebViewFragment
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.startManifestProviders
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
import org.robolectric.shadows.ShadowAlertDialog
import com.galvelio.mobile.pointAtStandIn
import stubserver.StubServer

/** Settings as the home page opens them (OPEN_FRAGMENT); the terms open in the web page; five quick taps on the version turn labs mode on. */
@RunWith(RobolectricTestRunner::class)
class SPSettingsFragmentTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own stub server, which tearDown
     * closes again.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun openSettings(): SPSettingsFragment {
        pointAtStandIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup().get()
        // Runs the fragment transaction and other posted work; without it the fragment list may
        // not yet hold the settings fragment.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if there is no settings fragment or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<SPSettingsFragment>().single()
    }

    @Test
    fun termsOfUseOpenInTheWebPage() {
        val settings = openSettings()
        settings.requireView().findViewById<View>(R.id.termsOfUse).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The web page is found by its class's canonical name used as the tag; if it was never
        // added, the cast of null throws and the test fails.
        val page = settings.parentFragmentManager.findFragmentByTag(WebViewFragment::class.java.canonicalName) as WebViewFragment
        assertEquals(settings.getString(R.string.screen_settings_terms_of_use_button), page.requireArguments().getString(WebViewFragment.ARGS_TITLE))
        // The page loads the terms under the documents' host.
        assertEquals("https://publishers.example/assets/en/terms", shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.webViewSP)).lastLoadedUrl)
    }

    @Test
    fun fiveTapsOnTheVersionTurnLabsModeOn() {
        val settings = openSettings()
        val advanced = settings.requireView().findViewById<TextView>(R.id.advanced)
        // Before labs mode is on, the advanced entry is hidden.
        assertEquals(View.GONE, advanced.visibility)
        val version = settings.requireView().findViewById<TextView>(R.id.versionStatus)
        // The version line names the app's version.
        assertEquals("App version 5.40.1", version.text.toString())
        repeat(4) { version.performClick() }
        // After four taps no dialog shows; the safe call with == true also passes when no dialog
        // was ever created.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        version.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the confirmation's effects on the views run before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GlobalContext.get().get<LabsModeModule>().isLabsModeEnabled)
        assertEquals(View.VISIBLE, advanced.visibility)
        assertTrue(version.text.startsWith("Dev Version"))
        // The advanced settings show the device id after its label.
        advanced.performClick()
        // The click starts the advanced screen by intent; the test takes that intent from the
        // shadow and builds a real activity from it so it can read the screen's views.
        val screen = Robolectric.buildActivity(SPAdvancedSettingsActivity::class.java, shadowOf(settings.requireActivity()).nextStartedActivity).setup().get()
        assertTrue(screen.deviseId.text.matches(Regex("Device ID: \\S+")))
    }
}
