/*
 * Builds ProductDetailsInteractorImpl by hand. It gets a real Retrofit ProductApi aimed at a
 * StubServer, the Koin database module, and reflective proxies for the collaborators the
 * assertions ignore. open() runs updateProductBeforeOpenProductDetails to completion. The tests
 * then check the cached product row and the order in which AnalyticsConsent methods were called.
 * Koin is started in setUp and stopped in tearDown only after the database is closed.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mapper.ProductCacheRepository
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.sharing.AnalyticsConsent
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByProductIntegrationIdUseCaseImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import com.galvelio.selteza.api.product.ProductApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer
import java.lang.reflect.Proxy

/** Before product details open, the product is fetched from the stand-in server, cached, and its sharing data kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsInteractorTest {
    /**
     * A new StubServer for each test instance, closed in tearDown.
     */
    private val server = StubServer.start()
    /**
     * Names of the AnalyticsConsent methods the interactor calls, in call order.
     */
    private val sharingCalls = mutableListOf<String>()

    @Before
    fun setUp() {
        // Only the database module is registered; every other dependency is built or faked in
        // open().
        startKoin { androidContext(ApplicationProvider.getApplicationContext()); modules(databaseModule) }
    }

    @After
    fun tearDown() {
        server.close()
        // The database is fetched through Koin, so it must be closed before stopKoin.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    /** Answers every call with a neutral value of its return type (completes, false, 0, null). */
    private inline fun <reified T> fake(noinline onCall: (String) -> Unit = {}): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            onCall(m.name)
            // A Completable method completes at once, and primitive boolean and int returns get
            // false and 0. Returning null for a primitive would make the proxy throw. Every other
            // type, Single included, gets null.
            when (m.returnType) {
                Completable::class.java -> Completable.complete()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    private fun open(productIntegrationId: String) {
        val koin = getKoin()
        // A fresh Retrofit client aimed at this test's server URL.
        val api = provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()).create(ProductApi::class.java)
        // Arguments are positional: the third, fourth and fifth are proxies, and the rest come
        // from Koin.
        val cache = ProductCacheRepository(api, koin.get(), fake(), fake(), fake(), koin.get(), koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get())
        // The country code is fixed to "US" for both the interactor and the fetch use case.
        val country = object : GetCountryCodeUseCase {
            override fun invoke(): Single<String> = Single.just("US")
        }
        // blockingAwait rethrows any error from the chain, which the second test catches.
        ProductDetailsInteractorImpl(fake(), cache, fake<AnalyticsConsent> { sharingCalls += it },
            GetProductFromApiByProductIntegrationIdUseCaseImpl(cache, country), fake(), country, fake())
            .updateProductBeforeOpenProductDetails(Source.SEARCH, productIntegrationId, false)
            .blockingAwait()
    }

    @Test
    fun openingFromSearchCachesTheServersProductAndKeepsItsSharingData() {
        open("prod-oak-desk")

        // Finding the row by integration id shows the server's product was written to the cache.
        assertEquals("prod-oak-desk", getKoin().get<ProductDAO>().queryProductByProductIntegrationId("prod-oak-desk")?.productIntegrationId)
        // On success, sharing data is saved locally first and the QR code is downloaded after.
        assertEquals(listOf("saveSocialSharingLocal", "downloadQrCode"), sharingCalls)
    }

    @Test
    fun aProductTheServerDoesNotKnowLosesItsSharingDataAndTheErrorReachesTheScreen() {
        val error = runCatching { open("prod-none") }.exceptionOrNull()

        // Accepts the HttpException either as thrown or as the cause of a wrapper, and expects
        // code 404.
        assertEquals(404, (error?.cause as? HttpException ?: error as? HttpException)?.code())
        // On failure, only the sharing data removal runs.
        assertEquals(listOf("removeSocialSharingRx"), sharingCalls)
    }
}
