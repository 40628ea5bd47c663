/*
 * Calls ReportingAnalyticsSender directly with a MobileAnalyticRoot and checks what reaches the
 * stub server's analytics endpoint. setUp starts a new server for each test and points the global
 * BiltEnvHolder and BiltConfig at it, setting the session and device ids that the payload is
 * checked against. The second test then sends the same way to a port with nothing listening on it
 * and checks the failure result.
 */
package analytics3

import android.app.Application
import api.CommonMobileHeaders
import app.analytics.events.PlayStepEvent
import app.analytics.events.StartSessionEvent
import app.analytics2.MobileAnalyticRoot
import app.config2.BiltConfig
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import app.result.ApiFailure
import app.result.ApiSuccess
import java.net.ServerSocket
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

/** The last leg: the app's events, built by their builders, posted to the stand-in's analytics endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportingAnalyticsSenderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server per test, so its store of received analytics starts empty.
        server = StubServer.start()
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        BiltConfig.sessionId = "session-1"
        BiltConfig.biltUserDeviceId = "device-1"
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun builtEventsReachTheStandInServer() = runBlocking {
        val start = StartSessionEvent.Companion.sessionStartEvent { (it as StartSessionEvent).os("Android").locale("en_CA") }
        // stepNumber is set twice, first 3 and then 4; the sent metrics hold 4, and product_id
        // stays 7.
        val step = PlayStepEvent.Companion.stepEvent { it as PlayStepEvent; it.productId(7); it.stepNumber(3); it.stepNumber(4) }
        val root = MobileAnalyticRoot(deviceId = "device-1", timestamp = start.timestamp, events = listOf(start, step))

        // sendAnalyticsToBilt is a suspend function, which is why the test body runs inside
        // runBlocking.
        val result = ReportingAnalyticsSender().sendAnalyticsToBilt(CommonMobileHeaders(), root)

        assertTrue(result is ApiSuccess)
        val sent = server.store.analytics.single().asJsonObject
        val events = sent.getAsJsonArray("events")
        assertEquals("device-1", sent.get("deviceId").asString)
        assertEquals(2, events.size())
        val first = events[0].asJsonObject
        // The sessionId on the event comes from BiltConfig.sessionId set in setUp, not from the
        // builder calls.
        assertEquals("session-1", first.get("sessionId").asString)
        assertEquals("Android", first.getAsJsonObject("metrics").get("_os").asString)
        // A repeated setter overwrites only its own key.
        val stepMetrics = events[1].asJsonObject.getAsJsonObject("metrics")
        assertEquals(7, stepMetrics.get("product_id").asInt)
        assertEquals(4, stepMetrics.get("step_number").asInt)
    }

    @Test
    fun noServerIsAFailureWithCodeMinusOne() = runBlocking {
        // Port 0 binds a free port and use closes it again, leaving a port that nothing listens
        // on, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        BiltEnvHolder.biltEnv = BiltEnv("http://127.0.0.1:$closedPort")
        val root = MobileAnalyticRoot(deviceId = "device-1", timestamp = 1, events = emptyList())

        val result = ReportingAnalyticsSender().sendAnalyticsToBilt(CommonMobileHeaders(), root)

        // The refused connection comes back as an ApiFailure holding a single error whose code is
        // "-1".
        assertEquals("-1", (result as ApiFailure).error.errors.single().errorCode)
        assertTrue(server.store.analytics.isEmpty())
    }
}
