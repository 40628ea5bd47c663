package changes

import app.download5.DownloadEvent
import app.downloads.DownloadStatus
import app.downloads.RelatedProductItem

/** Applies the download events of a batch to the related products list. */
object ChangeMapApplier {
    /**
     * Each item with an event takes the status that event maps to; the others keep theirs.
     * Returns null when no item's status changed.
     */
    fun applyChangeMap(events: Map<Int, DownloadEvent>, items: List<RelatedProductItem>): List<RelatedProductItem>? {
        val updated = items.map { item ->
            events[item.productId]?.let { item.copy(status = DownloadStatus.fromDownloadState(it)) } ?: item
        }
        return if (updated == items) null else updated
    }
}
