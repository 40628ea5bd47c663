/*
 * Builds the app's Retrofit FeedbackApi against a StubServer started for each test and wraps it in
 * FeedbackRepositoryImpl, so sendFeedback goes over HTTP to the local server. The single test
 * sends feedback whose text is only a space. It then checks both the result the repository returns
 * and the feedback the server stored.
 */
package app.feedback

import android.app.Application
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.result2.FailureRequestResult
import com.galvelio.selteza.api.rating.FeedbackApi
import feedback.DeviceInfo
import feedback.Feedback
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Feedback the stand-in server refuses (no text) is reported as a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackRepositoryImplTest {
    private lateinit var server: StubServer
    private lateinit var repository: FeedbackRepository

    private val device = DeviceInfo("1.0", "Android", "15", "phone", "device-1", "Pixel")

    @Before
    fun setUp() {
        server = StubServer.start()
        val api = provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()).create(FeedbackApi::class.java)
        repository = FeedbackRepositoryImpl(api)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun emptyFeedbackTextIsRefusedAndReportedAsFailure() = runBlocking {
        val result = repository.sendFeedback("US", Feedback("Ann", "ann@example.com", " ", "support", device, null))

        assertTrue(result is FailureRequestResult)
        // The server's feedback store stays empty, so the request was refused rather than saved.
        assertTrue(server.store.feedback.isEmpty())
    }
}
