/*
 * Exercises product downloads through WorkManager against a StubServer. setUp points the app at
 * the server, starts the manifest providers and goes online; the Koin context that
 * GlobalContext.get() then reads is stopped after each test. download queues a single-product
 * download through the DownloadService from Koin and polls its unique work until it finishes.
 * Results are checked on disk, in the product cache, in ProductDAO and in MarkDao. The last test
 * skips the worker and calls the after-download use case twice on the same product.
 */
package com.galvelio.mobile.service.download

import com.galvelio.mobile.goOnline
import com.galvelio.mobile.pointAtStandIn
import app.mapper.ProductCacheApi

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.accessories4.BiltPreferences
import app.download5.DownloadDescription
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import downloadstate.DownloadService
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
        goOnline()
    }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * Returns the WorkInfo once it is finished, or whatever state it has after 20 s. single()
     * needs exactly one work item under the unique name keyed by product id, e.g.
     * PRODUCT_SINGLE_DOWNLOAD_UNIQUE_NAME_201.
     */
    private fun download(productId: Int, integrationId: String): WorkInfo {
        GlobalContext.get().get<DownloadService>().startSingleProductDownload(DownloadDescription(productId, integrationId))
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_SINGLE_DOWNLOAD_UNIQUE_NAME_$productId").get().single()
            if (work.state.isFinished || System.currentTimeMillis() > end) return work
            // Idling runs anything posted to the main thread; the sleep gives background threads
            // time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test fun downloadedProductIsUnzippedIntoItsFolderAndStored() {
        val work = download(201, "prod-oak-shelf")
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertTrue(GlobalContext.get().get<ProductCacheApi>().isVDSFileDownloaded(201))
        // A non-empty downloadDate shows that the stored product record was updated after the
        // download.
        assertTrue(GlobalContext.get().get<ProductDAO>().queryProductById(201)!!.downloadDate.orEmpty().isNotEmpty())
    }

    @Test fun unknownProductFailsWithAMessageAndLeavesNoFolder() {
        val work = download(999, "prod-missing")
        assertEquals(WorkInfo.State.FAILED, work.state)
        assertTrue(work.outputData.getString("DATA_KEY_DOWNLOAD_ERROR_MESSAGE")!!.isNotEmpty())
        // After the failure, filesDir holds no folder named by the product id.
        assertTrue(!File(app.filesDir, "999").exists())
    }

    @Test fun marksOfAProductUpdatedAgainAreStoredOnce() {
        val koin = GlobalContext.get()
        // Fetches product 201 from the server by integration id, blocking until it arrives.
        val product = koin.get<GetProductFromApiByProductIntegrationIdUseCase>().invoke("prod-oak-shelf", null).blockingGet()
        // A snapshot with one mark, of step 1 of procedure 401, stored by each update of the product.
        val snap = File(app.filesDir, "snap").also { File(it, "marks/401").mkdirs() }
        // One JSON line is one mark.
        File(snap, "marks/401/1.marks").writeText("{\"time\":\"0:05\",\"value\":\"A\"}\n")
        repeat(2) { koin.get<UpdateProductAfterDownloadUseCase>().invoke(product, snap, "", "12.20.26").blockingGet() }
        // Two updates leave one mark, so a repeated update does not store the mark again.
        assertEquals(1, koin.get<MarkDao>().queryByProductIdByProcedureId(201, 401).size)
    }
}
