package com.google.android.gms.vision.barcodereader

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import com.galvelio.mobile.R
import com.google.android.gms.vision.barcode.Barcode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 8 (QR scan): a code read while the device is offline is not resolved; the scanner says so in its toast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeCaptureActivityTest {
    @After fun tearDown() = stopKoin()

    @Test fun codeScannedOfflineShowsNoInternet() {
        startKoin {
            modules(module {
                single<Context> { org.robolectric.RuntimeEnvironment.getApplication() }
                single<ConnectorService> { ConnectivityMonitorImpl() }
            })
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val activity = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).create().get()

        activity.onBarcodeDetected(Barcode(Barcode.QR_CODE, "https://example.com/p/12", null))

        assertEquals(app.getString(R.string.common_no_internet), activity.messageView.text.toString())
        assertNotNull(ShadowToast.getLatestToast())
    }
}
