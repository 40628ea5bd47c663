package analytics

import analytics.data.EventState
import android.os.Looper
import app.analytics.db.AnalyticsQueries
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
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
 * Job 1 through the start: the user opens the launcher (the process resumes: a start-session event is queued in the
 * analytics database) and leaves it (the process pauses: the session ends and the ready events go to the stand-in
 * server). Own sandbox: the coordinator is a process-wide object.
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
        pointAtStandIn(server)
        val ready = { GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(EventState.READY).executeAsList() }
        val sent = { server.store.analytics.flatMap { it.asJsonObject.getAsJsonArray("events").map { e -> e.asJsonObject } } }
        val sentKeys = { sent().map { it.get("key").asString } }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { ready().any { it.key == "START_SESSION" } }
        // Leaving the app: the process pauses ~700 ms after its last activity, which ends the session and sends.
        splash.pause().stop().destroy()
        waitFor { "START_SESSION" in sentKeys() }

        assertTrue(sent().first { it.get("key").asString == "START_SESSION" }.getAsJsonObject("metrics").has("_os"))
        // Sent events leave the ready queue.
        waitFor { ready().none { it.key == "START_SESSION" } }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out; stored: " + EventState.values().associateWith { s ->
                GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(s).executeAsList().map { it.key } } +
                "; sent: " + server.store.analytics, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
