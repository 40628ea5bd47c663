/*
 * Checks that AnalyticsManager.startSession stores a start-session event carrying device metrics,
 * and that it stores nothing when analytics is turned off. The manager writes through a real
 * in-memory SQLDelight database and real analytics components, which Koin wires in setUp and
 * tearDown removes. Its other dependencies are reflection proxies from fake: two of them answer
 * the analytics flag and the app version, and the rest throw on any call. The event is written
 * asynchronously, so the test polls the READY events.
 */
package analytics4

import android.app.Application
import android.os.Build
import analytics.data.EventState
import analytics.dispatch.EventQueue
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
import app.analytics6.AnalyticsDatabaseKt
import app.analytics6.AnalyticsDatabaseSchema
import app.analytics7.AnalyticsEventManager
import app.analytics7.AnalyticsProcessor
import app.analytics7.AssemblySessionRepository
import app.analytics7.PlayStepAnalytics
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.config2.BiltConfig
import app.geodata.GeoDataService
import errorhandling.ComponentErrorHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The session start (BiltApplication.onResume -> startSession) is stored with the device's metrics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val driver = AndroidSqliteDriver(AnalyticsDatabaseSchema, context, null)
    private val queries = AnalyticsDatabaseKt.newInstance(AnalyticsDatabase::class, driver,
        EventStateHolder(EnumColumnAdapter()), AdapterHolder(EnumColumnAdapter())).getBILTAnalyticsQueries()

    @Before
    fun setUp() {
        // Koin is started for each test and stopped in tearDown, so each test resolves its own
        // instances against its own database.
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
                single<ComponentErrorHandler> { object : ComponentErrorHandler { override fun handleNonFatal(t: Throwable) = throw t } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        driver.close()
    }

    @Test
    fun startSessionStoresTheDeviceMetricsUnderANewSession() {
        // The session id is preset to "old" so the test can see that startSession replaced it.
        BiltConfig.sessionId = "old"
        manager(analyticsEnabled = true).startSession()

        waitFor { queries.getAllEventsByState(EventState.READY).executeAsList().isNotEmpty() }
        val stored = queries.getAllEventsByState(EventState.READY).executeAsList().single()
        // Metrics are stored as a JSON string and are parsed here to read single keys.
        val metrics = Json.parseToJsonElement(stored.metrics!!).jsonObject
        assertNotEquals("old", BiltConfig.sessionId)
        assertEquals("Android", metrics["_os"]?.jsonPrimitive?.content)
        // "9.9" is the value the fake's getAppVersion answer supplies.
        assertEquals("9.9", metrics["_app_version"]?.jsonPrimitive?.content)
        assertEquals(Build.MODEL, metrics["_device"]?.jsonPrimitive?.content)
    }

    @Test
    fun startSessionStoresNothingWhenAnalyticsIsOff() {
        manager(analyticsEnabled = false).startSession()

        // The absence of an event cannot be polled for, so a fixed 500 ms pause gives background
        // work time to run before the table is checked.
        Thread.sleep(500)
        assertTrue(queries.getAllEventsByState(EventState.READY).executeAsList().isEmpty())
    }

    /** The manager with preferences answering the analytics flag and an app version; the lookups it does not reach fail loudly. */
    private fun manager(analyticsEnabled: Boolean) = AnalyticsManager(context,
        fake { name, args -> if (name == "getBoolean" && args[0] == "isAnalyticsEnabled") analyticsEnabled else args.getOrNull(1) },
        fake { name, _ -> if (name == "getAppVersion") "9.9" else null },
        fake(), fake(), fake(), fake(), fake(), fake(), fake())

    /**
     * Builds a java.lang.reflect.Proxy implementing interface T and sends every call to answer
     * with the method name and its arguments, or an empty array when there are none. By default
     * each call throws "not reached: name". Worked case from manager:
     * getBoolean("isAnalyticsEnabled", x) returns the flag, any other call returns its second
     * argument, which is the caller's default, and a call with fewer than two arguments returns
     * null.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not reached: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Polls every 50 ms for up to 10 s and fails with "timed out"; the main looper is not idled.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
