/*
 * Checks the brand requests made through ConnectorServiceImpl and BrandsPresenterImpl against a
 * MockWebServer. setUp starts the server before Koin, so the connector's host and the Retrofit
 * BrandsApi both point at its root URL. A fake GeoRepository reports "DE" for every country-code
 * call. The search test reads the path and country header of the request it sends. The featured
 * test checks that a second call is answered without a second request. tearDown stops Koin before
 * shutting the server down, so each test gets fresh singletons and a fresh server.
 */
package com.galvelio.mobile.screen.brand

import android.app.Application
import android.os.Looper
import app.download4.ConnectorService
import app.download4.ConnectorServiceImpl
import app.geolocation.GeoRepository
import app.geolocation2.Geo
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import brands.BrandsPresenterImpl
import brands.BrandsView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.selteza.api.brands.BrandsApi
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The brand calls of the home screen (featured brands) and the all-brands screen: the server's brands, for the device's country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandsRequestTest {

    /**
     * A new server for each test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    /**
     * The real connector with only three members replaced: its host is the server's root URL, it
     * always reports a connection, and clearInstance does nothing.
     */
    private val connector = object : ConnectorServiceImpl() {
        override fun getUrlHost() = server.url("/").toString()
        override fun isConnected() = true
        override fun clearInstance() {}
    }

    @Before
    fun setUp() {
        server.start()
        startKoin {
            modules(module {
                single<ConnectorService> { connector }
                single<BrandsApi> {
                    // Built over a plain OkHttpClient on the same base URL, so the presenter's
                    // calls also reach the mock server.
                    provideBiltRetrofit(server.url("/").toString(), OkHttpClient(), provideJsonConverterFactory()).create(BrandsApi::class.java)
                }
                single<GeoRepository> {
                    object : GeoRepository {
                        /**
                         * Only the country code matters here. Each country-code call answers "DE",
                         * which the search test expects in the BILT-Country-Code header, and
                         * updateCurrentGeolocation never emits.
                         */
                        override suspend fun getGeolocation(): Result<Geo?> = Result.success(null)
                        override suspend fun getCachedCountryCodeSuspend() = "DE"
                        override fun getCashedCountryCode() = "DE"
                        override fun getCountryCode(): Single<String> = Single.just("DE")
                        override fun updateCurrentGeolocation(): Single<Geo> = Single.never()
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin's startKoin fails if a context is already running, so each test's setUp needs this
        // stop first.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun `a brand search asks the server for that name in the device's country`() {
        // The only queued response: the first request gets this one-brand JSON array.
        server.enqueue(MockResponse().setBody("""[{"id":7,"integrationId":"b-7","brandName":"Acme"}]"""))

        // blockingGet waits for the Single, so the list returned is the parsed body queued above.
        val brands = connector.searchByBrand("Acm").blockingGet()

        val request = server.takeRequest()
        assertEquals("/api/search/v2/brands?name=Acm", request.path)
        assertEquals("DE", request.getHeader("BILT-Country-Code"))
        assertEquals(listOf("Acme"), brands.map { it.brandName })
    }

    @Test
    fun `the home screen's featured brands come from the server once, then from the loaded list`() {
        // Only one response is queued, so the request count asserted below shows whether the
        // second call went to the network.
        server.enqueue(MockResponse().setBody("""[{"id":1,"integrationId":"b-1","brandName":"Acme"},{"id":2,"integrationId":"b-2","brandName":"Bolt"}]"""))
        val shown = mutableListOf<List<BrandDTO>>()
        val presenter = BrandsPresenterImpl(object : BrandsView {
            override fun showBrandsList(brands: List<BrandDTO>) { shown += brands }
        })

        presenter.getFeaturedBrands()
        // The presenter delivers on the main looper, so this loop idles Robolectric's main looper
        // until the first list arrives or five seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Runs after the first list is shown, so the presenter already holds the loaded brands.
        presenter.getFeaturedBrands()

        assertEquals("/api/search/v2/brands?featured=true", server.takeRequest().path)
        // Both calls showed the same two names in the same order.
        assertEquals(listOf(listOf("Acme", "Bolt"), listOf("Acme", "Bolt")), shown.map { list -> list.map { it.brandName } })
        assertEquals(1, server.requestCount)
    }
}
