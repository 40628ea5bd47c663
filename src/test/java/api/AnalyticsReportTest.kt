/*
 * Sends an empty analytics report through ReportingAnalyticsSender to a local StubServer and
 * checks how a server failure comes back. setUp starts a new server for each test and points the
 * global environment holder at its base URL. The test then replaces that URL with one whose path
 * the server does not know, so the POST matches no route, and it reads the ApiFailure the sender
 * returns. The server's stored analytics stay empty, which shows nothing was recorded.
 */
package api

import android.app.Application
import analytics3.ReportingAnalyticsSender
import app.analytics2.MobileAnalyticRoot
import app.entity.BiltEnv
import app.entity.CountryCode
import app.env.BiltEnvHolder
import app.error.BILTNetworkErrorType
import app.result.ApiFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * How a failed analytics report comes back from the app's sender (the shared Ktor client). The report itself is sent from the
 * start in LeavingTheAppTest; the sent body and no connection in ReportingAnalyticsSenderTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsReportTest {
    private lateinit var server: StubServer
    private val headers = CommonMobileHeaders(countryCode = CountryCode.CA)
    private val report = MobileAnalyticRoot(deviceId = "device-1", timestamp = 1L, events = emptyList())

    @Before
    fun setUp() {
        server = StubServer.start()
        // trimEnd('/') strips any trailing slash, so the base has none when request paths are
        // appended to it.
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
    }

    @After
    fun tearDown() = server.close()

    /**
     * runBlocking makes the suspend send synchronous for the assertions, and each call builds a
     * new sender.
     */
    private fun send() = runBlocking { ReportingAnalyticsSender().sendAnalyticsToBilt(headers, report) }

    @Test
    fun serverErrorBodyBecomesTheAppsError() {
        // Appending /wrong gives the report an endpoint path the server does not know, so it
        // answers 404. The holder is global, so setUp must reset it before the next test.
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/') + "/wrong")
        val error = (send() as ApiFailure).error
        assertEquals(BILTNetworkErrorType.GENERAL, error.errorType)
        assertEquals("404", error.errors.single().errorCode)
        assertTrue(error.errors.single().localizedMessage!!.startsWith("No endpoint POST"))
        assertTrue(server.store.analytics.isEmpty())
    }
}
