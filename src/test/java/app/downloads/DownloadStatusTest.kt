/*
 * Plain JUnit tests, with no Android runner, for the related-products download model. They check
 * how DownloadStatus.fromDownloadState maps each work state and how RelatedProductsInfoItem counts
 * downloadable rows. They also check how RelatedProductListener routes clicks and how
 * ChangeMapApplier applies a map of states keyed by product id to a row list. The item helper
 * derives each row's model and integration ids from its number, and the listener test reads those
 * back.
 */
package app.downloads

import app.download5.DownloadDone
import app.download5.DownloadError
import app.download5.DownloadPending
import app.download5.DownloadProgress
import app.download5.DownloadUnknown
import app.download5.ExtractionState
import app.download5.ProductStateQueued
import app.product.DeactivatedStatusFlavor
import app.product.StatusFlavorEntity
import changes.ChangeMapApplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import relatedproducts.RelatedProductListener

/** The related-products card's download rules: what a work state shows and what Download All counts. */
class DownloadStatusTest {

    /**
     * For id 1 this gives model-1, Shelf 1 and product integration id p-1.
     */
    private fun item(id: Int, status: DownloadStatus, flavors: List<StatusFlavorEntity> = emptyList()) =
        RelatedProductItem(id, "model-$id", null, "Shelf $id", null, status, statusFlavors = flavors, productIntegrationId = "p-$id")

    @Test
    fun workStatesMapToWhatTheRowShows() {
        // The product id 5 is dropped; only the downloaded and total sizes, 10 and 100, carry over
        // as doubles.
        assertEquals(Downloading(10.0, 100.0), DownloadStatus.fromDownloadState(DownloadProgress(5, 10f, 100f)))
        assertEquals(AwaitingForDownloadStart, DownloadStatus.fromDownloadState(DownloadPending(5)))
        assertEquals(Extracting, DownloadStatus.fromDownloadState(ExtractionState(5)))
        assertEquals(Downloaded, DownloadStatus.fromDownloadState(DownloadDone(5, 0, false, null)))
        // A failed, cancelled or unknown download can be started again.
        assertEquals(NotDownloaded, DownloadStatus.fromDownloadState(DownloadError(5, "disk full", 0)))
        assertEquals(NotDownloaded, DownloadStatus.fromDownloadState(ProductStateQueued(5)))
        assertEquals(NotDownloaded, DownloadStatus.fromDownloadState(DownloadUnknown))
    }

    @Test
    fun downloadAllCountsOnlyProductsNotDownloaded() {
        val info = RelatedProductsInfoItem(
            listOf(item(1, NotDownloaded), item(2, Downloaded), item(3, Downloading(1.0, 2.0)), item(4, NotDownloaded))
        )
        // Of the four rows only the two NotDownloaded ones count; Downloaded and Downloading do
        // not.
        assertEquals(2, info.getDownloadableProductsCount())
        assertEquals(0, RelatedProductsInfoItem(emptyList()).getDownloadableProductsCount())
        // A deactivated flavor marks the row deactivated whatever its download status.
        assertTrue(item(5, Downloaded, listOf(StatusFlavorEntity(null, DeactivatedStatusFlavor))).isDeactivated)
    }

    @Test
    fun rowTapOpensAndProgressTapStartsOrStops() {
        val calls = mutableListOf<String>()
        val listener = object : RelatedProductListener {
            override fun onOpenRelatedProject(id: Int, integrationId: String) { calls += "open $id $integrationId" }
            override fun onStartDownloadClick(id: Int, integrationId: String) { calls += "start $id" }
            override fun onStopDownloadClick(id: Int) { calls += "stop $id" }
        }
        // The listener is invoked as a function and routes each event to the matching callback.
        listener(RelatedProductListener.ProductSelected(item(1, Downloaded)))
        listener(RelatedProductListener.StatusClick(item(2, NotDownloaded)))
        // A status click starts a row that is not downloaded and stops one that is downloading,
        // while a row tap opens the row with its integration id.
        listener(RelatedProductListener.StatusClick(item(3, Downloading(1.0, 2.0))))
        assertEquals(listOf("open 1 p-1", "start 2", "stop 3"), calls)
    }

    @Test
    fun batchEventsUpdateOnlyTheRowsTheyName() {
        val rows = listOf(item(1, NotDownloaded), item(2, NotDownloaded))
        // Key 9 names no row and is skipped, and key 2 turns row 2 into Downloaded.
        val updated = ChangeMapApplier.applyChangeMap(mapOf(2 to DownloadDone(2, 0, false, null), 9 to DownloadPending(9)), rows)
        assertEquals(listOf(NotDownloaded, Downloaded), updated!!.map { it.status })
        // Nothing changed: the adapter keeps its list.
        assertNull(ChangeMapApplier.applyChangeMap(mapOf(1 to DownloadUnknown), rows))
    }
}
