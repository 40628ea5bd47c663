package app.accesskey

import android.app.Application
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.util4.applySha256
import com.galvelio.selteza.api.access_key.AccessKeyApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A key the server does not know is refused: the check the access-keys screen runs returns no key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessKeyValidationTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aWrongAccessKeyUnlocksNothing() {
        val api = provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()).create(AccessKeyApi::class.java)

        // As AccessKeyRepositoryImpl.validateToken sends it: the key's SHA-256, with products, secure keys left out.
        val answer = api.validateAccessKeys("US", listOf("AK-WRONG-0000".applySha256().orEmpty()), true, true).blockingGet()

        assertTrue(answer.accessKeys.isEmpty())
    }
}
