/*
 * Calls one endpoint of each Retrofit API interface through provideBiltRetrofit and
 * provideJsonConverterFactory, with a StubServer started and closed per test. A minimal Koin graph
 * supplies the application context and a preferences object. The server URL is written under
 * ConnectivityMonitorImpl.KEY_URL_HOST, and the connector built afterwards gives the base URL for
 * every client. A shared cookie list carries the session from login to later calls in the same
 * test.
 */
package com.galvelio.selteza.api

import android.app.Application
import android.content.Context
import app.accessories4.AccessoriesPreferences
import app.download4.ConnectivityMonitorImpl
import app.dto.UserDTO
import app.accessories4.BiltPreferences
import app.mystuff.MyStuffProductDescriptionDTO
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.registration.RegistrationApi
import com.galvelio.selteza.api.related_products.RelatedProductsApi
import com.galvelio.selteza.api.search.SearchApi
import com.galvelio.selteza.api.user.UserApi
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/** One call per Retrofit interface family, through the app's Retrofit set-up, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiFamiliesTest {
    private lateinit var server: StubServer

    /** Keeps the session cookies the server sets, as the app's OkHttp client does. */
    private val cookies = mutableListOf<Cookie>()
    /**
     * One client serves all interfaces, so cookies saved from the login response go out with every
     * later request. JUnit makes a new instance per test, so the list starts empty each time.
     */
    private val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
        // this@ApiFamiliesTest is needed because the parameter named cookies hides the field here.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@ApiFamiliesTest.cookies += cookies }
        // toList hands OkHttp a copy, so later additions don't alter a list already handed out.
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()

    /** The app's ConnectorService, reading the host from the app's preferences as Koin hands them to it. */
    private lateinit var connector: ConnectivityMonitorImpl

    @Before
    fun setUp() {
        server = StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        val preferences = AccessoriesPreferences(context.getSharedPreferences("bilt_preferences", Context.MODE_PRIVATE))
        startKoin { modules(module { single<Context> { context }; single<BiltPreferences> { preferences } }) }
        // The host is stored before the connector is built and before any api() call reads it.
        preferences.putString(ConnectivityMonitorImpl.KEY_URL_HOST, server.url())
        connector = ConnectivityMonitorImpl()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * A fresh Retrofit instance per call. All of them share the one OkHttp client and thus its
     * cookies.
     */
    private inline fun <reified T> api(): T =
        provideBiltRetrofit(connector.getUrlHost(), http, provideJsonConverterFactory()).create(T::class.java)

    private fun login() = runBlocking {
        api<UserApi>().login("US", UserDTO(email = "ann@example.com", password = "secret1"))
    }

    @Test
    fun loginAnswersTheAccount() {
        val response = login()
        assertEquals("Ann", response.body()!!.firstName)
        assertEquals("SUCCESS", response.body()!!.status)
    }

    @Test
    fun wrongPasswordIsRefused() {
        // login returns a Response, so the 401 arrives as a status code instead of an exception.
        val response = runBlocking { api<UserApi>().login("US", UserDTO(email = "ann@example.com", password = "wrong")) }
        assertEquals(401, response.code())
    }

    @Test
    fun searchFindsProductsByName() {
        // blockingGet waits on the RxJava Single, making the call synchronous.
        val result = api<SearchApi>().searchProducts("US", "desk", 20, 0, "", "", false).blockingGet()
        assertEquals(1, result.getCount())
    }

    @Test
    fun productIsFoundByItsIntegrationId() {
        val product = api<ProductApi>().getProductByProductIntegrationIdSingle("US", "prod-oak-shelf", "").blockingGet().productDTO
        assertEquals("Bookshelf 5-Tier", product.productName)
    }

    @Test
    fun registrationFormAndRelatedProductsOfAModel() {
        val form = runBlocking { api<RegistrationApi>().getRegistrationForm("US", "m-oak-shelf-w") }
        assertTrue(form.groups!!.isNotEmpty())
        val related = api<RelatedProductsApi>().getRelatedProducts("US", "m-oak-shelf-w").blockingGet()
        assertEquals(2, related.products.size)
    }

    @Test
    fun myStuffNeedsTheSessionAndKeepsAddedModels() {
        // Before login there is no session cookie. blockingGet rethrows the HttpException, which
        // runCatching captures.
        val refused = runCatching { api<MyStuffApi>().getAllModelsForMyStuff("US").blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        login()
        runBlocking {
            // Models are added by product integration id. The listing then reports the model id
            // that product maps to in the server's data.
            api<MyStuffApi>().addProductsToRoaming("US", listOf(MyStuffProductDescriptionDTO(productIntegrationId = "prod-oak-desk")))
        }
        val models = api<MyStuffApi>().getAllModelsForMyStuff("US").blockingGet().myStuffModels
        assertEquals(listOf("m-oak-desk"), models.map { it.modelIntegrationId })
    }
}
