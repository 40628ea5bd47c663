/*
 * Runs BarcodeCaptureActivity under the manifest's application with the camera permission granted.
 * Each test feeds a decoded string through BarcodeDetector.scan and idles the main looper so the
 * activity's reaction runs before messageView is read. Offline, the no-internet text and a toast
 * are expected. With internet, text that is no app link gives the wrong-barcode text, and the
 * activity stays open.
 */
package com.google.android.gms.vision.barcodereader

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galvelio.mobile.R
import com.google.android.gms.vision.barcode.BarcodeDetector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** QR scan, the app started as on a device: what the scanner does with a code its camera reads when it can't open it. */
@RunWith(RobolectricTestRunner::class)
class BarcodeCaptureActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the current application for the service.
     */
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @After fun tearDown() = stopKoin()

    private fun scan(code: String): BarcodeCaptureActivity {
        // Granted before the activity is built, so the permission is in place when the activity is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).setup().get()
        BarcodeDetector.scan(code)
        // Work the scan posted to the main thread runs only once the looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test fun codeScannedOfflineShowsNoInternet() {
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val activity = scan("https://legacy-links.example/b/brand-oakline")
        assertEquals(app.getString(R.string.common_no_internet), activity.messageView.text.toString())
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test fun codeThatIsNoAppLinkShowsWrongBarcodeAndStaysOpen() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The internet capability is attached to whatever network is active at that moment.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = scan("just some text")
        assertEquals(app.getString(R.string.screen_barcode_wrong_barcode_message), activity.messageView.text.toString())
        assertFalse(activity.isFinishing)
    }
}
