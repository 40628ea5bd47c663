/*
 * Tests the crash-report logger's path into FirebaseCrashlytics by reading the recorded exceptions
 * and custom keys on the Crashlytics instance. setUp clears both collections because the instance
 * is shared by every test. tearDown turns logging off again so that one test's switch does not
 * carry into the next. The cases are a report with custom keys, a connection error that is
 * dropped, the logging switch, and the non-fatal handler.
 */
package app.crashreport

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiltLoggerTest {
    /**
     * One instance for the class; its recorded list and customKeys map are what every assertion
     * reads.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    @Before
    fun setUp() {
        crashlytics.recorded.clear()
        crashlytics.customKeys.clear()
    }

    @After
    fun tearDown() = BiltLoggers.getBiltLogger().setLoggingEnabled(false)

    @Test
    fun reportSetsCustomKeysAndRecordsTheException() {
        val error = IllegalStateException("player failed")
        biltLogger.e(error, CrashlyticsReport(7, "US", "en_US", "https://publishers.example", 3, null, null, "dvl"))

        assertEquals(listOf<Throwable>(error), crashlytics.recorded)
        assertEquals(7, crashlytics.customKeys["product_id"])
        assertEquals("US", crashlytics.customKeys["country_code"])
        assertEquals(3, crashlytics.customKeys["model_id"])
        assertEquals("dvl", crashlytics.customKeys["player_error"])
        // Not every report field becomes a key: after this report manufacturer_id is absent, not
        // stored as null.
        assertTrue("manufacturer_id" !in crashlytics.customKeys)
    }

    @Test
    fun noConnectionIsNotSentToCrashlytics() {
        // An UnknownHostException is dropped before reaching Crashlytics, so nothing is recorded.
        biltLogger.e(UnknownHostException("no host"), CrashlyticsReport(null, "US", "en", "h", null, null, null))

        assertTrue(crashlytics.recorded.isEmpty())
    }

    @Test
    fun errorsAreRecordedOnlyWhileLoggingIsEnabled() {
        val error = RuntimeException("boom")
        AppLoggers.getBiltLogger().recordThrowable(error)
        // Logging starts off, so this first recordThrowable records nothing.
        assertTrue(crashlytics.recorded.isEmpty())

        (Loggers.getBiltLogger() as AppLogger).setLoggingEnabled(true)
        AppLoggers.getBiltLogger().recordThrowable(error)
        assertEquals(listOf<Throwable>(error), crashlytics.recorded)
    }

    @Test
    fun nonFatalHandlerAlwaysRecords() {
        val error = RuntimeException("non-fatal")
        CrashlyticsNonFatalHandler().handleNonFatal(error)

        assertEquals(listOf<Throwable>(error), crashlytics.recorded)
    }
}
