/*
 * Drives the shared RateLimitedClient's request helpers against a new local StubServer in each
 * test. retriableRequest covers a successful call and requestCatching an error status.
 * requestCatchingForResult and retriableRequest cover a port with nothing listening. The request
 * formatter's header filtering for network logs is also checked. Every URL is built from base,
 * which reads the current server, so setUp must run before any test body.
 */
package api

import android.app.Application
import app.entity.CountryCode
import app.error.BILTErrorRoot
import app.error.BILTNetworkErrorType
import app.error.getErrorType
import app.result.ApiFailure
import app.result.KtorRequestFormatter
import app.serial.geo.BILTGeo
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The shared Ktor client (api.RateLimitedClient) against the stand-in server, and its error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateLimitedClientTest {
    private lateinit var server: StubServer
    /**
     * It is a getter, not a stored field, so each access reads the shared client object afresh.
     */
    private val client get() = RateLimitedClient.rateLimitedClient
    private val base get() = server.url().trimEnd('/')

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun geoOfTheCountryInTheCommonHeadersIsReadThroughTheWrittenOutSerializer() = runBlocking {
        val headers = CommonMobileHeaders(countryCode = CountryCode.CA)
        // setCommonHeaders adds the CA country header, and the test expects the server's geo
        // answer to come from that country. The !! asserts that the request produced a response
        // rather than null.
        val response = client.retriableRequest { it.get("$base/geo") { headers.setCommonHeaders(this) } }!!
        assertEquals(200, response.status.value)
        val geo = response.body<BILTGeo>()
        assertEquals("Toronto", geo.city)
        assertEquals("M5H", geo.postalCode)
    }

    @Test
    fun unauthorizedAnswerKeepsItsStatusAndErrorBody() = runBlocking {
        val response = client.requestCatching { it.get("$base/sap/fla/snap/user/session") }!!
        assertEquals(401, response.status.value)
        assertTrue(response.body<BILTErrorRoot>().errors.isNotEmpty())
        // getErrorType maps the bare status 401 to UNAUTHORIZED and does not look at the response
        // body.
        assertEquals(BILTNetworkErrorType.UNAUTHORIZED, getErrorType(response.status.value))
    }

    @Test
    fun noConnectionIsAFailureWithStatusMinusOne() = runBlocking {
        // Binding port 0 takes a free port, and use closes the socket at once, so nothing listens
        // there and connections are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val result = client.requestCatchingForResult { it.get("http://127.0.0.1:$closedPort/geo") }
        assertEquals(BILTNetworkErrorType.NO_CONNECTION, (result as ApiFailure).error.errorType)
        // Two attempts 10 ms apart end quickly. Once every attempt has failed, retriableRequest
        // returns null instead of throwing.
        assertNull(client.retriableRequest(attempts = 2, retryDelayMillis = 10) { it.get("http://127.0.0.1:$closedPort/geo") })
    }

    @Test
    fun sessionAndTokenHeadersStayOutOfTheNetworkLog() {
        // This is the raw log text, with one header per arrow line. The expected output keeps only
        // the country line, so the Cookie and csrf-token lines must be among headersToIgnore.
        val logged = "REQUEST: $base/geo\nMETHOD: GET\n-> Cookie: biltSessionId=s1\n-> BILT-Country-Code: CA\n-> bilt-csrf-token: t1"
        assertEquals("REQUEST: $base/geo\nMETHOD: GET\n-> BILT-Country-Code: CA",
            KtorRequestFormatter.parseAndFormatKtorNetworkRequest(logged, KtorRequestFormatter.headersToIgnore))
    }
}
