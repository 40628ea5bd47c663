/*
 * Defines the download states a related product can have, collapsed from the finer-grained
 * DownloadEvent values.
 */
package app.downloads

import app.download5.DownloadDone
import app.download5.DownloadError
import app.download5.DownloadEvent
import app.download5.DownloadProgress
import app.download5.DownloadUnknown
import app.download5.ExtractionState
import app.download5.ProductStateAwaiting
import app.download5.ProductStateDownloading
import app.download5.ProductStateQueued

sealed class DownloadStatus {
    companion object {
        /**
         * Awaiting and downloading product states both map to AwaitingForDownloadStart, while
         * errors, queued and unknown all count as NotDownloaded; a progress event keeps its
         * numbers, so value 40 and total 200 become Downloading(40.0, 200.0).
         */
        fun fromDownloadState(downloadState: DownloadEvent): DownloadStatus = when (downloadState) {
            is ProductStateAwaiting,
            is ProductStateDownloading -> AwaitingForDownloadStart

            is DownloadError,
            is ProductStateQueued,
            DownloadUnknown -> NotDownloaded

            is DownloadDone -> Downloaded
            is ExtractionState -> Extracting
            is DownloadProgress -> Downloading(progress = downloadState.value.toDouble(), total = downloadState.total.toDouble())
        }
    }
}
