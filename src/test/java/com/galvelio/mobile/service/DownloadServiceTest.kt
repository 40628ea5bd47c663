package com.galvelio.mobile.service

import android.app.ActivityManager
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download4.DownloadCallback
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubserver.StubServer
import java.io.File

/** The older path: DownloadService, started as the product dialog starts it, reports through its local broadcasts. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /** What ProductDownloaderBroadcastReceiver (registered as My Stuff registers it) hands its listener. */
    private fun download(productId: Int, productIntegrationId: String, modelIntegrationId: String, controller: ServiceController<DownloadService>? = null, stopAtStart: Boolean = false): List<String> {
        if (controller == null) pointAtStandIn(server)
        val heard = mutableListOf<String>()
        var started = false
        val receiver = ProductDownloaderBroadcastReceiver(object : DownloadCallback {
            override fun onDownloadDone(id: Int, success: Boolean, status: Int, message: String) { heard += "done $id $message" }
            override fun onDownloadError(message: String) { heard += "error $message" }
            override fun onDownloadStopped() { heard += "stopped" }
            override fun onProgress(id: Int, bytesRead: Long, totalBytes: Long) { started = true }
        })
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("com.galvelio.mobile.service.DownloadService"))
        DownloadService.startService(productId, 0, null, productIntegrationId, modelIntegrationId)
        val intent = shadowOf(app).nextStartedService
        // The system lists the started service as running (the download step checks it).
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = intent.component }))
        val service = (controller ?: Robolectric.buildService(DownloadService::class.java, intent).create()).withIntent(intent)
        if (stopAtStart) synchronized(server) {
            // The stand-in answers nothing while this holds it, so the service waits for the product
            // until the user's stop (the system destroys a stopped service) has come.
            service.startCommand(0, 1)
            var waits = 0
            while (!started && waits++ < 200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            Thread.sleep(500)
            service.destroy()
        } else service.startCommand(0, 1)
        var tries = 0
        while (heard.none { it.startsWith("done") || it.startsWith("error") || it == "stopped" } && tries++ < 400) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        return heard
    }

    @Test fun aProductWithItsDisclaimerIsUnzippedStoredAndReportedDone() {
        val heard = download(206, "prod-bw-shelf", "m-bw-shelf")

        assertEquals(heard.toString(), "done 206 Brightway - Bookshelf 5-Tier BS-5", heard.last())
        // The archive is unpacked where the app looks for the instruction file, and the disclaimer is next to it.
        assertTrue(GlobalContext.get().get<ProductCacheApi>().isVDSFileDownloaded(206))
        assertTrue(GlobalContext.get().get<DisclaimerFileSource>().getDisclaimerFile(206, "disclaimer-bw-shelf")!!.isFile)
        // No copy of the archive is left where it was downloaded and unpacked.
        assertTrue(File(app.filesDir, "206/temp").list().orEmpty().joinToString(), File(app.filesDir, "206/temp").list().isNullOrEmpty())
    }

    @Test fun anUnknownProductIsReportedNotFound() {
        val heard = download(999, "prod-missing", "m-missing")

        assertEquals(listOf("error " + app.getString(R.string.common_product_not_found_error_message)), heard)
    }

    @Test fun aDownloadStoppedByTheUserIsReportedStopped() {
        val heard = download(206, "prod-bw-shelf", "m-bw-shelf", stopAtStart = true)

        assertEquals(listOf("stopped"), heard)
    }

    @Test fun anUnknownProductAfterADownloadedOneIsReportedNotFound() {
        // The service handles its intents one after another in the same instance.
        pointAtStandIn(server)
        val controller = Robolectric.buildService(DownloadService::class.java).create()
        download(206, "prod-bw-shelf", "m-bw-shelf", controller)
        val heard = download(999, "prod-missing", "m-missing", controller)

        assertEquals(listOf("error " + app.getString(R.string.common_product_not_found_error_message)), heard)
    }
}
