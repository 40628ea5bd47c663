/*
 * Starts a fresh StubServer before each test and drives it two ways: through the app's Retrofit
 * interfaces built by provideBiltRetrofit, and through raw OkHttp calls whose JSON the tests read
 * directly. Both paths share one OkHttpClient, whose interceptor adds the session cookie once
 * login has stored it. Calls before login therefore act signed out, and calls after it act as the
 * account. Results are read back from responses or from the server's store.
 */
package stubserver

import android.app.Application
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.termsofuse.TermsOfUseAcceptanceRequest
import com.galvelio.selteza.api.brands.BrandsApi
import com.galvelio.selteza.api.deep_link_mapping.DeepLingMappingApi
import com.galvelio.selteza.api.geo.GeoApi
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.rating.FeedbackApi
import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import selteza.rating.DeviceInfoDTO
import selteza.rating.FeedbackDTO

/** The app's Retrofit interfaces, through app/network/RetrofitProvider, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerApiTest {
    /**
     * Replaced in setUp, so every test starts against a new server.
     */
    private lateinit var server: StubServer
    /**
     * Null until login runs. While it is null, the interceptor adds no Cookie header.
     */
    private var cookie: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { cookie?.let { header("Cookie", it) } }.build())
    }.build()
    /**
     * Lazy because server is assigned only in setUp. The first use inside a test builds Retrofit
     * against that test's server URL.
     */
    private val retrofit by lazy { provideBiltRetrofit(server.url(), client, provideJsonConverterFactory()) }

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Returns the status code and body text. A null body builds a request without one, as GET
     * needs, and use closes the response.
     */
    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    private fun login() {
        val response = client.newCall(Request.Builder().url(server.url() + "sap/fla/snap/login")
            .post("""{"email":"ann@example.com","password":"secret1"}""".toRequestBody()).build()).execute()
        // Each Set-Cookie header is cut at its first ';', dropping attributes, and the pairs are
        // joined into one Cookie value. For example, "a=1; Path=/" and "b=2" give "a=1; b=2".
        cookie = response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
        response.close()
    }

    @Test
    fun geoDeepLinkAndFeedbackGoThroughTheAppsInterfaces() = runBlocking {
        assertEquals("Denver", retrofit.create(GeoApi::class.java).getGeolocation().city)
        // The mapping keeps the link's path and drops its query: ...m-oak-desk?src=qr maps to
        // /product/m-oak-desk.
        val mapping = retrofit.create(DeepLingMappingApi::class.java).getDeepLinkMapping("https://links.example/product/m-oak-desk?src=qr")
        assertEquals("/product/m-oak-desk", mapping.mobilePath)
        // The feedback call is checked through the server's store, since the test reads no result
        // from it.
        retrofit.create(FeedbackApi::class.java).sendAppReviewSuspend("US", FeedbackDTO("Ann", "ann@example.com", "Great guide", "settings", DeviceInfoDTO()))
        assertEquals("Great guide", server.store.feedback.single().get("reviewText").asString)
    }

    @Test
    fun termsAcceptanceNeedsASessionAndIsKeptPerAccount() {
        val terms = retrofit.create(TermsOfUseApi::class.java)
        // Signed out, the server answers 401, and blockingGet throws it as Retrofit's
        // HttpException.
        val refused = runCatching { terms.getTermsOfUse("US", "AK-LOCK-2024").blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        login()
        assertEquals(false, terms.getTermsOfUse("US", "AK-LOCK-2024").blockingGet().isAccepted)
        // acceptTermsOfUse yields a Response, so 204 here and 410 for the expired key below arrive
        // as codes, not exceptions. After acceptance, the same key reads as accepted for this
        // account.
        assertEquals(204, terms.acceptTermsOfUse("US", TermsOfUseAcceptanceRequest(listOf("AK-LOCK-2024"))).blockingGet().code())
        assertEquals(true, terms.getTermsOfUse("US", "AK-LOCK-2024").blockingGet().isAccepted)
        assertEquals(410, terms.acceptTermsOfUse("US", TermsOfUseAcceptanceRequest(listOf("AK-EXPIRED"))).blockingGet().code())
    }

    @Test
    fun searchFiltersByQueryAndSecuredProductsNeedTheirKey() {
        // The query "outdoor" matches exactly these two products, in this order.
        val found = json(call("GET", "api/search/v2/products?q=outdoor&limit=10&offset=0").second)
        assertEquals(listOf("Gas Grill 3-Burner", "Patio Heater Pro"), found.getAsJsonArray("products").map { it.asJsonObject["name"].asString })
        assertEquals(listOf("Northforge"), retrofit.create(BrandsApi::class.java).searchByBrand("US", "north").blockingGet().map { it.brandName })
        val products = retrofit.create(ProductApi::class.java)
        // The secured model is refused with 403 for an empty key. The key used for terms unlocks
        // it.
        val refused = runCatching { products.getProductByModelIntegrationIdSingle("US", "m-bw-lock", "").blockingGet() }.exceptionOrNull()
        assertEquals(403, (refused as HttpException).code())
        val product = products.getProductByModelIntegrationIdSingle("US", "m-bw-lock", "AK-LOCK-2024").blockingGet()
        assertEquals("prod-bw-lock", product.productDTO.productIntegrationId)
    }

    @Test
    fun registrationIsCheckedAgainstTheFormAndShowsInMyStuff() {
        // %s is filled with the serial by format. The post made before login still gets 201, so
        // registering needs no session.
        val form = """{"isTest":0,"fields":[{"name":"firstName","value":"Ann"},{"name":"lastName","value":"Lee"},
            {"name":"email","value":"ann@example.com"},{"name":"serialNum","value":"%s"}]}"""
        assertEquals(201, call("POST", "api/products/mobile/products/prod-nf-grill/registrations", form.format("SN-0001")).first)
        login()
        // A serial that fails the form's check gets 400, with the first error's errorCode naming
        // the field, serialNum.
        val bad = call("POST", "api/products/mobile/products/prod-nf-grill/registrations", form.format("bad serial"))
        assertEquals(400 to "serialNum", bad.first to json(bad.second).getAsJsonArray("errors")[0].asJsonObject["errorCode"].asString)
        assertEquals(201, call("POST", "api/products/mobile/products/prod-nf-grill/registrations", form.format("SN-1234")).first)
        // Once the product is registered under the account, adding it to my stuff reports its
        // model id with registered true.
        val added = json(call("POST", "api/products/mobile/my-stuff/roaming/products", """[{"productIntegrationId":"prod-nf-grill"}]""").second)
        val entry = added.getAsJsonArray("myStuffProducts")[0].asJsonObject
        assertEquals("m-nf-grill" to true, entry["modelIntegrationId"].asString to entry["registered"].asBoolean)
        val mine = json(call("GET", "api/products/mobile/models/m-nf-grill/my-registrations").second)
        // The signed-out registration (SN-0001) is in no account.
        assertEquals(listOf("SN-1234"), mine.getAsJsonArray("data").map { it.asJsonObject["serialNumber"].asString })
    }
}
