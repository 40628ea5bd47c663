package com.galvelio.mobile.service.download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.download5.DownloadDescription
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.utils.BiltPreferences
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
import stubserver.StubServer
import java.io.File
import java.util.concurrent.Executor

/** Job 5: a product download queued as the guides tab queues it runs the worker: fetch, unzip, store. */
@RunWith(RobolectricTestRunner::class)
class ProductDownloadTest {
    private val server = StubServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        // What the merged manifest's startup provider does, with work run in place.
        val now = Executor { it.run() }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(now).setTaskExecutor(now).build())
    }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun download(productId: Int, integrationId: String): WorkInfo {
        GlobalContext.get().get<DownloadService2>().startSingleProductDownload(DownloadDescription(productId, integrationId))
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_SINGLE_DOWNLOAD_UNIQUE_NAME_$productId").get().single()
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
