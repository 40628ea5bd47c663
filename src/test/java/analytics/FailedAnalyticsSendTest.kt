package analytics

import analytics.data.EventState
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.accessories4.BiltPreferences
import app.analytics.db.AnalyticsQueries
import com.galvelio.mobile.utils.LabsModeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.ServerSocket

/** Job 1's error path: a send that reaches no server keeps the events, and the next send delivers them. Own sandbox (see AppSessionAnalyticsTest). */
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
        useHost("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val stored = { state: EventState -> GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(state).executeAsList() }
        val session = {
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            waitFor { stored(EventState.READY).any { it.key == "START_SESSION" } }
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
