package downloadstate

import androidx.work.WorkInfo
import app.download5.DownloadSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The batch download summary: each WorkManager snapshot of the batch tag is folded into one
 * DownloadSummary by a DownloadStateCollector.
 */
internal class DownloadSummaryFlow(
    private val workInfoFlow: Flow<List<WorkInfo>>,
    private val manager: DownloadManager,
) : Flow<DownloadSummary> {
    override suspend fun collect(collector: FlowCollector<DownloadSummary>) =
        workInfoFlow.collect(DownloadStateCollector(collector, manager))
}
