package com.galvelio.mobile.service.download

import com.galvelio.mobile.pointAtStandIn

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.accessories4.BiltPreferences
import app.download5.DownloadDescription
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import downloadstate.DownloadService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File

/** A product download queued as the guides tab queues it runs the worker: fetch, unzip, store. */
@RunWith(RobolectricTestRunner::class)
class ProductDownloadTest {
    private val server = StubServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        pointAtStandIn(server)
        // WorkManager starts from the manifest's startup provider, as on a device.
        startManifestProviders()
        // As on a device, the connected network is validated (WorkManager's CONNECTED constraint asks for it from API 26),
        // for the context WorkManager watches (its instance is static: the first start in this class loader).
        val workContext = (WorkManager.getInstance(app) as WorkManagerImpl).applicationContext
        // Robolectric (SDK 28+) leaves the app's process name unset; on a device it is the package name, WorkManager's main
        // process, where its in-process scheduler runs work.
        workContext.applicationInfo.processName = workContext.packageName
        val connectivity = workContext.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun download(productId: Int, integrationId: String): WorkInfo {
        GlobalContext.get().get<DownloadService2>().startSingleProductDownload(DownloadDescription(productId, integrationId))
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_SINGLE_DOWNLOAD_UNIQUE_NAME_$productId").get().single()
            if (work.state.isFinished || System.currentTimeMillis() > end) return work
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test fun downloadedProductIsUnzippedIntoItsFolderAndStored() {
        val work = download(201, "prod-oak-shelf")
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertTrue(File(app.filesDir, "201/readme.txt").isFile)
        assertTrue(GlobalContext.get().get<ProductDAO>().queryProductById(201)!!.downloadDate.orEmpty().isNotEmpty())
    }

    @Test fun unknownProductFailsWithAMessageAndLeavesNoFolder() {
        val work = download(999, "prod-missing")
        assertEquals(WorkInfo.State.FAILED, work.state)
        assertTrue(work.outputData.getString("DATA_KEY_DOWNLOAD_ERROR_MESSAGE")!!.isNotEmpty())
        assertTrue(!File(app.filesDir, "999").exists())
    }
}
