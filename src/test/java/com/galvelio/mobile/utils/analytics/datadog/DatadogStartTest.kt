/*
 * Runs under the manifest's application with no override, so Koin is already started when the test
 * body reads the Retrofit client named "BiltRetrofit" from it. The test then starts the manifest
 * providers, aims them at a local StubServer and opens the home activity. After that it checks
 * that Datadog reports itself uninitialized, that no RUM configuration exists and that no view is
 * open.
 */
package com.galvelio.mobile.utils.analytics.datadog

import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import app.accessories4.BiltPreferences
import com.datadog.android.Datadog
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * Through the start: the API client traces the production host; the app ships no DatadogInfo.json (the
 * maker's client token), so the start enables no Datadog feature and opened screens record no RUM view.
 */
@RunWith(RobolectricTestRunner::class)
class DatadogStartTest {
    /**
     * Started per test instance. tearDown closes it only after stopping Koin.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun theApiClientIsTracedButWithoutItsConfigDatadogStaysOff() {
        val client = GlobalContext.get().get<Retrofit>(named("BiltRetrofit")).callFactory() as OkHttpClient
        // single() fails if the interceptor is absent or appears twice, and the key set must match
        // one traced host exactly.
        assertEquals(setOf("publishers.example"), client.interceptors.filterIsInstance<DatadogInterceptor>().single().tracedHosts.keys)

        startManifestProviders()
        pointAtStandIn(server)
        Robolectric.buildActivity(SPHomePageActivity::class.java).setup()
        // Work posted during start-up runs only once the main looper is idled, before the asserts
        // read state.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(Datadog.isInitialized())
        assertNull(Rum.configuration)
        assertTrue(GlobalRumMonitor.get().openViews.isEmpty())
    }
}
