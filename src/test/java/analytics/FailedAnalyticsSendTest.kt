package analytics

import analytics.data.EventState
import android.os.Looper
import app.accessories4.BiltPreferences
import app.analytics.db.AnalyticsQueries
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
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
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.ServerSocket
import java.time.Duration

/** The error path: a send that reaches no server keeps the events, and the next send delivers them. Own sandbox (see AppSessionAnalyticsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["analytics", "app.analytics7", "analytics3"])
class FailedAnalyticsSendTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun useHost(url: String) {
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", url)
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(url)
    }

    @Test
    fun eventsOfAFailedSendGoWithTheNextOne() {
        startManifestProviders()
        // As on a device, unbinding the install-referrer service (the splash's deep-link check) calls no onServiceDisconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        useHost("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val stored = { state: EventState -> GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(state).executeAsList() }
        // A session: the user opens the launcher and leaves it (the process pauses ~700 ms later).
        val session = {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            waitFor { stored(EventState.READY).any { it.key == "START_SESSION" } }
            splash.pause().stop().destroy()
        }

        session()
        waitFor { stored(EventState.SEND_ATTEMPTED).any { it.key == "START_SESSION" } }
        useHost(server.url())
        session()
        val starts = { server.store.analytics.flatMap { it.asJsonObject.getAsJsonArray("events") }.filter { it.asJsonObject.get("key").asString == "START_SESSION" } }
        waitFor { starts().size >= 2 }

        // Both sessions' starts: the one kept from the failed send and the new one.
        assertEquals(2, starts().map { it.asJsonObject.get("sessionId").asString }.distinct().size)
        waitFor { stored(EventState.SEND_ATTEMPTED).isEmpty() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
