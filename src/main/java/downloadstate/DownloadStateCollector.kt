/*
 * Reduces each WorkManager snapshot of batch downloads to one DownloadSummary and forwards it
 * downstream. It groups the work by state and updates the manager's per-product totals for jobs
 * that are still alive. It then records in-progress amounts from running jobs and picks a summary.
 * Progress sums the manager's maps, so values persist between snapshots.
 */
package downloadstate

import androidx.work.WorkInfo
import app.analytics3.getFloatOrNull
import app.analytics3.getIntOrNull
import app.analytics3.isEmpty
import app.download5.DownloadAllDone
import app.download5.DownloadPartiallyDone
import app.download5.DownloadSummary
import app.download5.DownloadUnknownState
import app.download5.Progress
import downloadtags.DownloadTags
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStateCollector(
    val downstream: FlowCollector<DownloadSummary>,
    val manager: DownloadManager,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        val grouping = value.groupBy { it.state }
        val enqueued = grouping[WorkInfo.State.ENQUEUED].orEmpty()
        val running = grouping[WorkInfo.State.RUNNING].orEmpty()

        val failed = grouping[WorkInfo.State.FAILED].orEmpty()
        val cancelled = grouping[WorkInfo.State.CANCELLED].orEmpty()

        // Cancelled work counts as failed, so a batch the user stopped ends as partially done.
        val failedCount = failed.count() + cancelled.count()

        // Track the total size of every product still downloading, forget the ones that stopped
        value.forEach { workInfo ->
            val productId = DownloadTags.extractProductId(workInfo.tags) ?: 0
            // Work without a product tag falls back to id 0, so all such jobs share one map entry.
            val isCancelled = cancelled.any { it.id == workInfo.id }
            val isFailed = failed.any { it.id == workInfo.id }

            // Succeeded and enqueued jobs keep or refresh their total, so finished products still
            // count toward the overall size.
            if (isCancelled || isFailed) {
                manager.currentProgress.remove(productId)
                manager.totalProgress.remove(productId)
            } else {
                // productInfoSource is the RelatedProductsRepository Koin serves as ProductCache.
                manager.totalProgress[productId] =
                    manager.productInfoSource.getProductZipFileLength(
                        productId
                    )
            }
        }

        val summary = when {
            // With nothing pending or running, the batch is either finished or empty.
            enqueued.isEmpty() && running.isEmpty() -> {
                when {
                    // Failure wins over success: three succeeded plus one cancelled gives
                    // DownloadPartiallyDone and resets both maps.
                    failedCount > 0 -> {
                        manager.currentProgress.clear()
                        manager.totalProgress.clear()
                        DownloadPartiallyDone
                    }

                    // An empty list, or a mix of succeeded and blocked work, falls through to
                    // DownloadUnknownState.
                    value.isNotEmpty() && value.all { it.state == WorkInfo.State.SUCCEEDED } -> {
                        manager.currentProgress.clear()
                        manager.totalProgress.clear()
                        DownloadAllDone
                    }

                    else -> DownloadUnknownState
                }
            }

            else -> {
                // Only running jobs reporting STATE_IN_PROGRESS update currentProgress; the others
                // keep their last recorded value.
                running.filter { !it.progress.isEmpty && it.progress.getString("DATA_KEY_DOWNLOAD_STATE") == "STATE_IN_PROGRESS" }
                    .forEach { workInfo ->
                        val productId =
                            workInfo.progress.getIntOrNull("DATA_KEY_DOWNLOAD_PRODUCT_ID") ?: 0
                        val progress =
                            workInfo.progress.getFloatOrNull("DATA_KEY_DOWNLOAD_PROGRESS_VALUE")

                        // The float is truncated, so 1234.9 becomes 1234, and a missing value
                        // records 0.
                        manager.currentProgress[productId] = progress?.toInt() ?: 0
                    }

                // With currentProgress {5:300, 7:0} and totalProgress {5:1000, 7:2000}, this gives
                // Progress(300, 3000).
                Progress(
                    done = manager.currentProgress.values.sum(),
                    total = manager.totalProgress.values.sum(),
                )
            }
        }
        // Emit suspends until downstream has taken the summary.
        downstream.emit(summary)
    }
}
