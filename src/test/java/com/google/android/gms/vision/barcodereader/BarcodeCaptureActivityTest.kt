package com.google.android.gms.vision.barcodereader

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import app.dynamiclinks2.DynamicLinksResolverImpl
import app.dynamiclinks2.DynamicLinksResolverRepository
import com.galvelio.mobile.R
import app.accessories4.BiltPreferences
import com.google.android.gms.vision.barcode.Barcode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Job 8 (QR scan): what the scanner does with a code it reads (started for result 9001 from the home screens). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeCaptureActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @Before fun setUp() {
        startKoin {
            modules(module {
                single<Context> { app }
                // Preferences: the server host is the only value the scan path reads.
                single<BiltPreferences> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BiltPreferences::class.java)) { _, m, _ ->
                        if (m.returnType == String::class.java) "http://127.0.0.1/" else null
                    } as BiltPreferences
                }
                single<ConnectorService> { ConnectivityMonitorImpl() }
                single<RemoteConfigApi> { FirebaseRemoteConfigProvider }
                single<DynamicLinksResolverRepository> { DynamicLinksResolverImpl(remoteConfigApi = get()) }
            })
        }
    }

    @After fun tearDown() = stopKoin()

    private fun scan(code: String): BarcodeCaptureActivity {
        val activity = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).create().get()
        activity.onBarcodeDetected(Barcode(Barcode.QR_CODE, code, null))
        return activity
    }

    @Test fun codeScannedOfflineShowsNoInternet() {
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val activity = scan("https://example.com/p/12")
        assertEquals(app.getString(R.string.common_no_internet), activity.messageView.text.toString())
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test fun codeThatIsNoAppLinkShowsWrongBarcodeAndStaysOpen() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = scan("just some text")
        assertEquals(app.getString(R.string.screen_barcode_wrong_barcode_message), activity.messageView.text.toString())
        assertFalse(activity.isFinishing)
    }
}
