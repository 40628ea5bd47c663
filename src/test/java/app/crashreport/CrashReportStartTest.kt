/*
 * Points the app at a local StubServer through pointAtStandIn, throws on a new thread and then
 * reads FirebaseCrashlytics' recorded list and custom keys. tearDown stops Koin and closes the
 * server so the next test can start both again.
 */
package app.crashreport

import com.galvelio.mobile.pointAtStandIn

import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.LabsModeModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.Locale

/** Through the start: a crash on any thread reaches the handler BiltApplication installs and is sent to Crashlytics with the app's host and locale. */
@RunWith(RobolectricTestRunner::class)
class CrashReportStartTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun aCrashIsRecordedWithTheServerItTalksTo() {
        pointAtStandIn(server)
        val crashlytics = FirebaseCrashlytics.getInstance()
        val crash = IllegalStateException("worker failed")

        // join waits until the thread has died, so the uncaught-exception handler has run before
        // the assertions read Crashlytics.
        Thread { throw crash }.apply { start(); join() }

        assertTrue(crash in crashlytics.recorded)
        assertEquals(server.url(), crashlytics.customKeys["url_host"])
        assertEquals(Locale.getDefault().toString(), crashlytics.customKeys["user_locale"])
    }
}
