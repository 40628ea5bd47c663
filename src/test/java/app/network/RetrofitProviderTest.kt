/*
 * Drives the Retrofit client from provideBiltRetrofit, built with a plain OkHttpClient and the
 * JSON converter factory, against a StubServer that is started for each test and closed after it.
 * The API interfaces come back from create as RxJava singles, read with blockingGet, or as suspend
 * calls, wrapped in runBlocking. Failures are caught with runCatching and checked by their
 * exception type. One test queues a single body on a MockWebServer to feed JSON that lacks the
 * product key. Other tests call mobileApiJsonConfig directly, without the network, to check field
 * names and the mapping from errors to types.
 */
package app.network

import android.app.Application
import api.dto.ProductRootDTO
import api.mobileApiJsonConfig
import app.error.BILTErrorRoot
import app.error.BILTNetworkErrorType
import app.error.getErrorType
import com.galvelio.selteza.api.access_key.AccessKeyApi
import com.galvelio.selteza.api.product.ProductApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/** The Retrofit client as app/network/RetrofitProvider builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitProviderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * reified T lets create receive the interface class; baseUrl defaults to the StubServer and
     * can point at another server such as a MockWebServer.
     */
    private inline fun <reified T> api(baseUrl: String = server.url()): T =
        provideBiltRetrofit(baseUrl, OkHttpClient(), provideJsonConverterFactory()).create(T::class.java)

    @Test
    fun productByModelIsReadThroughTheWrittenOutSerializers() {
        // blockingGet waits for the Single and rethrows its error, so a failed request fails the
        // test here.
        val root = api<ProductApi>().getProductByModelIntegrationIdSingle("US", "m-oak-shelf-w", "").blockingGet()
        val product = root.productDTO
        assertEquals("Bookshelf 5-Tier", product.productName)
        assertEquals("m-oak-shelf-w", product.modelIntegrationId)
        assertEquals(listOf("OS-500W"), product.modelNumberList)
        assertEquals(2, product.procedures!!.size)
        assertEquals("Screwdriver", product.procedures!![0].getTools()[0].name)
        assertEquals("Oakline", product.manufacturer!!.manufacturerName)
        // The expected value is the product name, the model number, the manufacturer name and then
        // the remaining keywords, all joined with comma and space.
        assertEquals("Bookshelf 5-Tier, OS-500W, Oakline, shelf, storage, wood", product.getAllKeywords())
    }

    @Test
    fun accessKeysComeBackAsTheirList() {
        val keys = api<AccessKeyApi>().validateAccessKeys("US", listOf("AK-DEMO"), true, false).blockingGet()
        assertEquals(listOf("AK-DEMO"), keys.accessKeys.map { it.tokenId })
    }

    @Test
    fun unknownProductFailsWithItsStatus() {
        // runCatching turns the thrown exception into a value; if the call succeeded, error is
        // null and the cast below throws.
        val error = runCatching {
            runBlocking { api<ProductApi>().getProductByProductIntegrationIdSuspend("US", "no-such-product", "") }
        }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun errorBodiesDecodeAndStatusesMapToErrorTypes() {
        val body = """{"traceId":"t1","errors":[{"errorCode":"401","localizedMessage":"Not signed in"}]}"""
        val root = mobileApiJsonConfig.decodeFromString(BILTErrorRoot.serializer(), body)
        // The body's errorCode is "401" yet errorType decodes as GENERAL, so decoding the body
        // does not map that code; statuses are mapped only through getErrorType.
        assertEquals(BILTNetworkErrorType.GENERAL, root.errorType)
        assertEquals("Not signed in", root.errors.single().localizedMessage)
        assertEquals(BILTNetworkErrorType.UNAUTHORIZED, getErrorType(401))
        assertEquals(BILTNetworkErrorType.SERVER_ERROR, getErrorType(500))
        // toError with code -1 yields NO_CONNECTION.
        assertEquals(BILTNetworkErrorType.NO_CONNECTION, BILTErrorRoot.toError("Error during request", -1).errorType)
    }

    @Test
    fun bodyWithoutTheProductKeyIsMalformed() {
        MockWebServer().use { mock ->
            mock.enqueue(MockResponse().setBody("""{"Language":{"code":"en"}}"""))
            val error = runCatching {
                runBlocking { api<ProductApi>(mock.url("/").toString()).getProductByModelIntegrationIdSuspend("US", "m", "") }
            }.exceptionOrNull()
            // Passing error.toString() as the message shows the actual exception if it is of
            // another type.
            assertTrue(error.toString(), error is SerializationException)
        }
    }

    @Test
    fun productUnderItsDeclaredKeyIsRead() {
        // The root key is "Product" and the field is snake_case product_name.
        val root = mobileApiJsonConfig.decodeFromString(ProductRootDTO.serializer(), """{"Product":{"product_name":"Desk"}}""")
        assertEquals("Desk", root.productDTO.productName)
    }

    @Test
    fun encodesUnderTheServerNamesAndReadsBack() {
        val json = mobileApiJsonConfig.encodeToString(ProductRootDTO.serializer(),
            ProductRootDTO(api.dto.ProductDTO(productName = "Desk", modelId = 7)))
        // The expected text has a space after the colon, which matches the output of the config's
        // pretty-printing.
        assertTrue(json, json.contains("\"product_name\": \"Desk\""))
        val back = mobileApiJsonConfig.decodeFromString(ProductRootDTO.serializer(), json)
        // modelId is not checked in the text, only through the round trip: 7 written and 7 read
        // back.
        assertEquals(7, back.productDTO.modelId)
    }
}
