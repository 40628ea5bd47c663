/*
 * Runs the launch path splash, then home, then update screen, with the app pointed at the
 * StubServer and a Firestore policy document whose mustUpgradeVersion for android is 99.0.0. Each
 * screen is built from the intent the previous one started, which started finds by running the
 * main looper. The screen must show the forced-update message with no cancel, and confirming must
 * open the store page for the app's package. The policy document is cleared, Koin stopped and the
 * server closed after the test.
 */
package com.galvelio.mobile.activities

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.net.URI

/** The home shell the launcher opens reads the app-update policy of its server and forces an outdated app to the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppStartTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The policy's document name comes from a string resource; it is stored together with the host
     * below.
     */
    private val policy = app.getString(R.string.firebase_app_update_policy)
    // The policies are kept per server, under the host of the app's server.
    private val host = URI(server.url()).host

    @After fun tearDown() {
        // Writing null clears the policy this test wrote, so it is not read by a later test.
        FirebaseFirestore.getInstance().putDocument(host, policy, null)
        stopKoin()
        server.close()
    }

    @Test fun anOutdatedAppIsSentToTheStoreFromHome() {
        val preferences = GlobalContext.get().get<BiltPreferences>()
        // The host goes into preferences, and the labs-mode change then points the app at the same
        // server.
        preferences.putString("KEY_URL_HOST", server.url())
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        // Welcome and onboarding are marked as seen, so the splash screen goes on to home.
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        // The android mustUpgradeVersion of 99.0.0 is the value this test expects to mark the app
        // as outdated.
        FirebaseFirestore.getInstance().putDocument(host, policy, mapOf("mustUpgradeVersion" to mapOf("android" to "99.0.0")))
        // As in LaunchApp, unbinding a service does not also report a disconnection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Online: the check asks for the policy only with a network that reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Only the INTERNET capability is added; VALIDATED is not needed for this check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        startManifestProviders()

        // Each screen is built from the intent the previous one started, following the chain
        // splash, home, update.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, started(splash, SPHomePageActivity::class.java)).setup().get()
        val screen = Robolectric.buildActivity(UpdateAppActivity::class.java, started(home, UpdateAppActivity::class.java)).setup().get()

        assertEquals(app.getString(R.string.screen_home_must_update_app_message), screen.findViewById<TextView>(R.id.description).text.toString())
        // A forced update hides cancel, so the screen cannot be dismissed.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cancel).visibility)
        screen.findViewById<View>(R.id.confirmButton).performClick()
        // The confirm button opens the store page for the app's own package.
        assertEquals("market://details?id=${app.packageName}", shadowOf(screen).nextStartedActivity.dataString)
    }

    /** The first activity of [target]'s class that [from] starts, running the main looper until it comes. */
    private fun started(from: Activity, target: Class<*>): Intent {
        // Up to 300 rounds of 100 ms of looper time, about 30 seconds of app time, plus a short
        // real sleep each round.
        repeat(300) {
            // Every intent started so far is taken in turn; those of other classes are consumed
            // and dropped, and the first one of the target class is returned.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == target.name }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // None of the rounds produced the target class, so the test fails with its name.
        throw AssertionError("${target.simpleName} not started")
    }
}
