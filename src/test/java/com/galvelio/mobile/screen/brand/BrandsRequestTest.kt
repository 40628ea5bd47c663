package com.galvelio.mobile.screen.brand

import app.download4.ConnectorServiceImpl
import app.geolocation.GeoRepository
import app.geolocation2.Geo
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import com.galvelio.selteza.api.brands.BrandsApi
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The brand calls the all-brands screen makes (job 6): the server's brand search, for the device's country. */
class BrandsRequestTest {

    private val server = MockWebServer()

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
                single<BrandsApi> {
                    provideBiltRetrofit(server.url("/").toString(), OkHttpClient(), provideJsonConverterFactory()).create(BrandsApi::class.java)
                }
                single<GeoRepository> {
                    object : GeoRepository {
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
        stopKoin()
        server.shutdown()
    }

    @Test
    fun `a brand search asks the server for that name in the device's country`() {
        server.enqueue(MockResponse().setBody("""[{"id":7,"integrationId":"b-7","brandName":"Acme"}]"""))

        val brands = connector.searchByBrand("Acm").blockingGet()

        val request = server.takeRequest()
        assertEquals("/api/search/v2/brands?name=Acm", request.path)
        assertEquals("DE", request.getHeader("BILT-Country-Code"))
        assertEquals(listOf("Acme"), brands.map { it.brandName })
    }
}
