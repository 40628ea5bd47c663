package app.download4

import android.app.Application
import app.session.AccountManager
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The HTTP client the app's Retrofit APIs share (apiModule builds it through ConnectivityMonitorImpl). */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: UnauthorizedResponseInterceptor (an object) keeps the first AccountManager Koin gives it.
@Config(application = Application::class, instrumentedPackages = ["app.session2", "app.download4"])
class AppHttpClientTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun anUnauthorizedAnswerDropsTheSignedInAccount() {
        val dropped = CountDownLatch(1)
        val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountManager::class.java)) { _, method, _ ->
            when (method.name) {
                "isLoggedIn" -> true
                "deleteCachedAccount" -> dropped.countDown()
                else -> null
            }
        } as AccountManager
        startKoin { modules(module { single { signedIn } }) }
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(401))
        val client = ConnectivityMonitorImpl().provideOkHttpClient(HttpLoggingInterceptor())

        client.newCall(okhttp3.Request.Builder().url(server.url("/user")).build()).execute().close()
        assertFalse(dropped.await(300, TimeUnit.MILLISECONDS))

        val answer = client.newCall(okhttp3.Request.Builder().url(server.url("/user")).build()).execute()
        assertEquals(401, answer.code)
        answer.close()
        assertTrue(dropped.await(5, TimeUnit.SECONDS))
    }
}
