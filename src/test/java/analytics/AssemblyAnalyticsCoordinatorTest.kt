/*
 * Runs an analytics event through the coordinator end to end: it is stored in a real SQLDelight
 * database and then posted to a stub HTTP server. The Koin module wires real stores, the sender,
 * the processors and the event queue, while the global environment and config objects point the
 * sender at the stub server and supply the device and session ids. The coordinator handles the
 * events it is given asynchronously, so every step is awaited by polling with waitFor rather than
 * checked right away.
 */
package analytics

import android.app.Application
import analytics.data.EventState
import analytics.dispatch.EventQueue
import analytics.dispatch.SaveEventLocallyEvent
import analytics.dispatch.SendAllReadyEventsToServerEvent
import analytics.store.AnalyticsEventStore
import analytics.store.AssemblySessionDao
import analytics.store.EventQueryScope
import analytics.store.PlayStepLifecycleStore
import analytics.store.PlayStepQueryScope
import analytics3.BiltService
import analytics3.ReportingAnalyticsSender
import androidx.test.core.app.ApplicationProvider
import app.analytics.api.AnalyticsDatabase
import app.analytics.db.AdapterHolder
import app.analytics.db.AnalyticsQueries
import app.analytics.db.EventStateHolder
import app.analytics.events.StartSessionEvent
import app.analytics6.AnalyticsDatabaseKt
import app.analytics6.AnalyticsDatabaseSchema
import app.analytics7.AnalyticsEventManager
import app.analytics7.AnalyticsProcessor
import app.analytics7.AssemblySessionRepository
import app.analytics7.PlayStepAnalytics
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.config2.BiltConfig
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import app.geodata.GeoDataService
import app.manufacturer.Product
import errorhandling.ComponentErrorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** An event queued through the coordinator is stored in the analytics database and posted to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["analytics"])
class AssemblyAnalyticsCoordinatorTest {
    private val server = StubServer.start()
    /**
     * A null database name gives an in-memory SQLite database, so each test instance starts with
     * empty tables.
     */
    private val driver = AndroidSqliteDriver(AnalyticsDatabaseSchema, ApplicationProvider.getApplicationContext(), null)
    /**
     * EnumColumnAdapter stores the enum columns, such as the event state, as their names.
     */
    private val queries = AnalyticsDatabaseKt.newInstance(AnalyticsDatabase::class, driver,
        EventStateHolder(EnumColumnAdapter()), AdapterHolder(EnumColumnAdapter())).getBILTAnalyticsQueries()

    @After
    fun tearDown() {
        stopKoin()
        // Closing the driver discards the in-memory database.
        driver.close()
        server.close()
    }

    @Test
    fun queuedEventIsStoredThenPostedToTheServer() {
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        // Global values that the posted payload is checked against; the posted deviceId is
        // "device-1".
        BiltConfig.hardwareDeviceId = "device-1"
        BiltConfig.sessionId = "session-1"
        startKoin {
            modules(module {
                single<AnalyticsQueries> { queries }
                single<EventQueryScope> { AnalyticsEventStore() }
                single<PlayStepQueryScope> { PlayStepLifecycleStore() }
                single { AssemblySessionDao() }
                single<BiltService> { ReportingAnalyticsSender() }
                single { GeoDataService() }
                single { AnalyticsEventManager() }
                single { AnalyticsProcessor() }
                single { PlayStepAnalytics() }
                single { AssemblySessionRepository() }
                single { EventQueue() }
                // The error handler rethrows every non-fatal error, so a failure inside the
                // pipeline surfaces instead of being swallowed.
                single<ComponentErrorHandler> { object : ComponentErrorHandler { override fun handleNonFatal(t: Throwable) = throw t } }
            })
        }
        // The builder passes its lambda the event under a wider type, so it is cast before os is
        // set.
        val event = StartSessionEvent.Companion.sessionStartEvent { (it as StartSessionEvent).os("Android") }

        // Saving comes first, and the test waits until the event is READY before asking for a
        // send, because the send posts only the events that are already ready.
        AssemblyAnalyticsCoordinator.enqueueEvent(SaveEventLocallyEvent(Product(productIntegrationId = "p-1"), event, false))
        waitFor { queries.getAllEventsByState(EventState.READY).executeAsList().isNotEmpty() }
        AssemblyAnalyticsCoordinator.enqueueEvent(SendAllReadyEventsToServerEvent)
        waitFor { server.store.analytics.isNotEmpty() }

        // single() also asserts that exactly one batch was posted.
        val sent = server.store.analytics.single().asJsonObject
        assertEquals("device-1", sent.get("deviceId").asString)
        val posted = sent.getAsJsonArray("events").single().asJsonObject
        assertEquals(event.key, posted.get("key").asString)
        assertEquals("Android", posted.getAsJsonObject("metrics").get("_os").asString)
        // Once posted, the event leaves the READY state, which happens asynchronously, so it is
        // polled for.
        waitFor { queries.getAllEventsByState(EventState.READY).executeAsList().isEmpty() }
    }

    /**
     * Polls every 50 ms and fails with "timed out" after 10 s; it never idles the main looper, so
     * it relies on work done off that looper.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
