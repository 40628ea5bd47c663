package analytics5

import com.galvelio.mobile.pointAtStandIn

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.home.SPSettingsFragment
import com.galvelio.mobile.startManifestProviders
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import com.galvelio.mobile.utils.LabsModeModule
import java.time.Duration

/**
 * Through the start: with the app in the foreground, opening Settings -> Languages tracks the screen, which
 * reaches Firebase Analytics; when the app leaves the foreground the behaviour events are saved.
 * Own sandbox: every BiltApplication of a sandbox observes the one process lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["analytics5"])
class ScreenTrackingStartTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun anOpenedScreenIsTrackedAndSavedWhenTheAppStops() {
        startManifestProviders()
        pointAtStandIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        val controller = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup()
        val home = controller.get()
        idleFor(100)
        home.findViewById<View>(R.id.languages).performClick()
        val firebase = FirebaseAnalytics.getInstance(home)
        waitFor { "Languages" in firebase.eventNames }

        // Leaving the app: the process stops ~700 ms after its last activity (the main clock moves on in waitFor).
        controller.pause().stop().destroy()
        val preferences = GlobalContext.get().get<BiltPreferences>()
        waitFor { preferences.getString("BEHAVIOR_EVENTS_KEY", "").contains("\"Languages\"") }
    }

    /** A server change from Labs mode once the app has started (the modules reloaded): the screens opened next, the
     *  languages and then the terms of use, are tracked, and a reset of the tips is among the events saved when the app stops. */
    @Test
    // A sandbox of its own too (another process lifecycle): its app's start and stop stay out of the test above.
    @Config(instrumentedPackages = ["analytics5", "app.settings"])
    fun afterAServerChangeTheScreensOpenedAreTracked() {
        startManifestProviders()
        pointAtStandIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        val controller = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup()
        val home = controller.get()
        idleFor(100)
        val firebase = FirebaseAnalytics.getInstance(home)
        val before = firebase.eventNames.size
        // The menu's click goes through the app's analytics before the change.
        home.findViewById<View>(R.id.menuButton).performClick()
        pointAtStandIn(server)
        home.findViewById<View>(R.id.languages).performClick()
        waitFor { "Languages" in firebase.eventNames.drop(before) }
        home.onBackPressedDispatcher.onBackPressed()
        idleFor(100)
        home.findViewById<View>(R.id.termsOfUse).performClick()
        waitFor { "Terms of use" in firebase.eventNames.drop(before) }
        home.onBackPressedDispatcher.onBackPressed()
        idleFor(100)
        home.findViewById<View>(R.id.resetTips).performClick()
        waitFor { "Reset All Coach Marks" in firebase.eventNames.drop(before) }
        controller.pause().stop().destroy()
        val preferences = GlobalContext.get().get<BiltPreferences>()
        waitFor { preferences.getString("BEHAVIOR_EVENTS_KEY", "").contains("\"ALL_COACH_MARKS_RESET\"") }
    }

    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idleFor(50)
        }
    }
}
