package analytics

import com.galvelio.mobile.pointAtStandIn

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

/**
 * Through the start: the app's process resuming stores a start-session event in the analytics database;
 * its pause sends the ready events to the stand-in server. Own sandbox: the coordinator is a process-wide object.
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
        pointAtStandIn(server)
        val queries = { GlobalContext.get().get<AnalyticsQueries>().getAllEventsByState(EventState.READY).executeAsList() }
        // The process lifecycle the app observes. Its activity tracking needs lifecycle-process's manifest entry
        // (androidx.lifecycle.ProcessLifecycleInitializer), which the manifest lacks: the events are given as it would give them.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        waitFor { queries().any { it.key == "START_SESSION" } }
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        val sent = { server.store.analytics.flatMap { it.asJsonObject.getAsJsonArray("events").map { e -> e.asJsonObject } } }
        waitFor { sent().any { it.get("key").asString == "START_SESSION" } }

        val metrics = sent().first { it.get("key").asString == "START_SESSION" }.getAsJsonObject("metrics")
        assertTrue(metrics.has("_os"))
        // The app's version, as the manifest declares it.
        assertEquals("5.40.1", metrics.get("_app_version").asString)
        // Sent events leave the ready queue.
        waitFor { queries().none { it.key == "START_SESSION" } }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
