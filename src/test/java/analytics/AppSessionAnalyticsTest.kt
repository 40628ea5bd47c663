package analytics

import analytics.data.EventState
import android.os.Looper
import app.accessories4.BiltPreferences
import app.analytics.db.AnalyticsQueries
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * Job 1 through the start: opening the launcher resumes the app's process, which stores a start-session event in
 * the analytics database; leaving it pauses the process, which sends the ready events to the stand-in server.
 * Own sandbox: the coordinator is a process-wide object.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["analytics", "app.analytics7"])
class AppSessionAnalyticsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun leavingTheAppPostsItsSessionToTheServer() {
        startManifestProviders()
        // As on a device, unbinding the install-referrer service (the splash's deep-link check) calls no onServiceDisconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        val queries = { GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(EventState.READY).executeAsList() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { queries().any { it.key == "START_SESSION" } }
        // The process pauses ~700 ms after its last activity (the main clock moves on in waitFor).
        splash.pause().stop().destroy()
        val sent = { server.store.analytics.flatMap { it.asJsonObject.getAsJsonArray("events").map { e -> e.asJsonObject } } }
        waitFor { sent().any { it.get("key").asString == "START_SESSION" } }

        assertTrue(sent().first { it.get("key").asString == "START_SESSION" }.getAsJsonObject("metrics").has("_os"))
        // Sent events leave the ready queue.
        waitFor { queries().none { it.key == "START_SESSION" } }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
