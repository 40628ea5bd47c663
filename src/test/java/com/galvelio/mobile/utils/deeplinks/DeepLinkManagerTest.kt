/*
 * Drives DeepLinkManager.handleIntentWithLink with view intents against a StubServer whose data
 * gains two mapping rules. It checks the Intent passed to the success callback, or that the
 * failure callback ran. Koin is started before each test and stopped after it, with the mapping,
 * resolver and Dub repositories wired to that server. The server lives for the whole class. The
 * tests also check how DubDeferredDeepLinkManager pulls a link out of an install referrer string.
 */
package com.galvelio.mobile.utils.deeplinks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.deeplink2.DeepLinkMappingRepository
import app.deeplink2.DeepLinkMappingRepositoryImpl
import app.deeplink3.DubDeepLinkTracker
import app.deeplink3.DubDeepLinksRepository
import app.download4.ConnectorService
import app.dynamiclinks2.DynamicLinksResolverImpl
import app.dynamiclinks2.DynamicLinksResolverRepository
import com.galvelio.selteza.api.deep_link_mapping.DeepLingMappingApi
import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubserver.StubServer
import java.io.File

/** Links opened from outside the app, resolved against the stand-in server into the extras the home screen reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkManagerTest {
    /**
     * Lazy, so the activity is built inside a test, after Robolectric has set up the application.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    companion object {
        private lateinit var server: StubServer

        // One server for the class: DeepLinkManager is an object and keeps what it injected first.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The stand-in's data set plus mapping rules for the app's own link domains.
            val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
            // Each rule maps a link prefix to an in-app path and a type: the first feeds the
            // PRODUCT test, the second the BRAND short-link tests.
            data.getAsJsonArray("deepLinks").apply {
                add(rule("https://legacy-links.example/p/", "https://app.example/models/", "PRODUCT"))
                add(rule("https://shortlink.example/b/", "https://app.example/brands?brandId=", "BRAND"))
            }
            val file = File.createTempFile("stub-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
            // Cleared right after start, so servers started later in the run, as in other test
            // classes, do not pick up this data file.
            System.setProperty("stubserver.data", file.path)
            server = StubServer.start()
            System.clearProperty("stubserver.data")
        }

        @JvmStatic
        @AfterClass
        fun closeServer() = server.close()

        private fun rule(prefix: String, mobilePath: String, type: String) = JsonObject().apply {
            addProperty("prefix", prefix); addProperty("mobilePath", mobilePath); addProperty("type", type)
        }
    }

    /** Remote config chooses the short-link resolver for hosts other than production. */
    private fun useResolver(name: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dynamic_links_resolver_dev" to """{"resolver":"$name"}"""))

    @Before
    fun setUp() {
        // Every test begins with the Dub resolver. The test needing another resolver overrides it
        // after setUp.
        useResolver("dub")
        val retrofit = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
        startKoin {
            modules(module {
                // HostOnly gives the server URL as host and always reports a connection, so no
                // preferences or network state are involved.
                single<ConnectorService> { HostOnly(server.url()) }
                single<DeepLingMappingApi> { retrofit.create(DeepLingMappingApi::class.java) }
                single<DeepLinkMappingRepository> { DeepLinkMappingRepositoryImpl(deepLinkMappingApi = get()) }
                single<RemoteConfigApi> { FirebaseRemoteConfigProvider }
                single<DynamicLinksResolverRepository> { DynamicLinksResolverImpl(remoteConfigApi = get()) }
                single<DubDeepLinksApi> { retrofit.create(DubDeepLinksApi::class.java) }
                single<DubDeepLinksRepository> { DubDeepLinkTracker(get()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private class HostOnly(private val host: String) : ConnectorService {
        override fun getUrlHost() = host
        override fun isConnected() = true
        override fun clearInstance() = Unit
    }

    /**
     * Turns the two callbacks into a Result and blocks until one fires. A null error becomes an
     * IllegalStateException, so a failure always carries a Throwable. If neither callback is
     * called, await never returns.
     */
    private fun open(link: String): Result<Intent> = runBlocking {
        val done = CompletableDeferred<Result<Intent>>()
        DeepLinkManager.handleIntentWithLink(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)), true, CoroutineScope(Dispatchers.IO),
            { done.complete(Result.success(it)) }, { done.complete(Result.failure(it ?: IllegalStateException())) },
        )
        done.await()
    }

    @Test
    fun legacyProductLinkOpensTheProjectFromADeepLink() {
        val intent = open("https://legacy-links.example/p/m-oak-desk").getOrThrow()
        assertEquals("m-oak-desk", intent.getStringExtra("projectId"))
        assertTrue(intent.getBooleanExtra(DeepLinkManager.IS_FROM_DEEP_LINK_KEY, false))
        assertFalse(intent.hasExtra("tokenid"))
    }

    @Test
    fun legacyLinkTheServerDoesNotKnowFails() {
        // A path the server's data does not resolve ends in the failure callback, so open returns
        // a failed Result.
        assertTrue(open("https://legacy-links.example/unknown").isFailure)
    }

    @Test
    fun linkOfAnotherDomainGivesAnEmptyIntent() {
        // No rule matches this domain, yet the success callback still fires, with an intent
        // carrying no extras. Either a null or an empty Bundle counts as empty.
        val intent = open("https://elsewhere.example/p/1").getOrThrow()
        assertTrue(intent.extras == null || intent.extras!!.isEmpty)
    }

    @Test
    fun shortLinkGoesThroughDubAndTheClickIsReported() {
        // The BRAND rule turns the link ending in /b/12 into the brands path with brandId 12,
        // which reaches the intent as brandIntegrationId "12".
        val intent = open("https://shortlink.example/b/12").getOrThrow()
        assertEquals("12", intent.getStringExtra("brandIntegrationId"))
        // The server records each click the Dub tracker reports. Exactly one, with the original
        // link, is expected.
        assertEquals(listOf("https://shortlink.example/b/12"), server.store.dubClicks)
    }

    @Test
    fun shortLinkWithAResolverNeitherDubNorBitlyFails() {
        useResolver("none")
        var failed = false
        // Called without the Boolean and without waiting: the assert right after relies on the
        // failure callback having run before handleIntentWithLink returns.
        DeepLinkManager.handleIntentWithLink(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://shortlink.example/b/12")), CoroutineScope(Dispatchers.IO),
            { }, { failed = true },
        )
        assertTrue(failed)
    }

    @Test
    fun deferredLinkIsTakenFromTheInstallReferrer() {
        // The value is percent-decoded. A malformed escape such as %zz gives null rather than an
        // exception.
        assertEquals("https://shortlink.example/b/12", DubDeferredDeepLinkManager.extractDeepLinkFromReferrer("deep_link=https%3A%2F%2Fshortlink.example%2Fb%2F12"))
        assertEquals(null, DubDeferredDeepLinkManager.extractDeepLinkFromReferrer("deep_link=%zz"))
    }

    @Test
    fun deferredLinkIsOnlyTheDeepLinkParameterOfTheReferrer() {
        // A referrer with no deep-link parameter gives an empty string, leaving null for decoding
        // failures.
        assertEquals("", DubDeferredDeepLinkManager.extractDeepLinkFromReferrer("utm_source=google-play&utm_medium=organic"))
        // The spelling deepLink is accepted too, and parameters after it are not part of the
        // result.
        assertEquals("https://shortlink.example/b/12", DubDeferredDeepLinkManager.extractDeepLinkFromReferrer("deepLink=https%3A%2F%2Fshortlink.example%2Fb%2F12&utm_source=dub"))
    }
}
