/*
 * Schedules product downloads as WorkManager one-time jobs and turns their WorkInfo updates into
 * download events and batch summaries. A single download runs as unique work named after its
 * product id. A batch is enqueued together under a shared batch tag plus a tag for each product.
 * Observers query WorkManager by per-product tags and map each WorkInfo through
 * DownloadStateMapper, while the batch flow reads the shared tag. currentProgress and
 * totalProgress are keyed by product id and written by DownloadStateCollector, so they are
 * concurrent maps.
 */
package downloadstate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkRequest
import app.download.DownloadStateObserver
import app.download.ProductStateConverter
import app.download.state.DownloadStateMapper
import androidx.work.WorkInfo
import app.download4.DownloadCallback
import app.download5.DownloadDescriptor
import app.download5.DownloadEvent
import app.download5.DownloadSummary
import app.download5.DownloadUnknownState
import app.project.sync.ProductCache
import com.galvelio.mobile.service.download.ProductDownloadWorker
import download.error.DownloadConfig
import downloadtags.DownloadTags
import events.ChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.ConcurrentHashMap

internal class DownloadManager(
    private val workManager: WorkManager,
    internal val productInfoSource: ProductCache,
    config: DownloadConfig,
) : DownloadService {
    /**
     * The same map instance goes to ProductStateConverter and to every DownloadStateObserver, so
     * they all share one set of entries; it is a plain map, not a concurrent one.
     */
    private val listenerMap = mutableMapOf<Int, DownloadEvent>()

    private val listeners = ProductStateConverter(listenerMap, config)

    /**
     * SupervisorJob keeps one failing child from cancelling the scope that the batch StateFlows
     * are shared in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Each call builds a new StateFlow. DownloadUnknownState is its value until the first summary
     * arrives, and the upstream stays collected for 5 s after the last subscriber leaves.
     */
    override fun observeBatchDownloadStatusFlow(): StateFlow<DownloadSummary> {
        val workInfoFlow = workManager.getWorkInfosByTagFlow("RELATED_PRODUCTS_DOWNLOAD_TAG")
        // Conflate sits before the delay, so summaries arriving during the 500 ms pause are
        // dropped except the newest; collectors see at most about two per second, always the
        // latest.
        return DownloadSummaryFlow(workInfoFlow, this)
            .conflate()
            // Throttles the emitted summaries
            .onEach { delay(500L) }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = DownloadUnknownState
            )
    }

    /**
     * Done amount per product id, summed into Progress.done.
     */
    internal val currentProgress: MutableMap<Int, Int> = ConcurrentHashMap()

    /**
     * Expected size per product id, summed into Progress.total.
     */
    internal val totalProgress: MutableMap<Int, Int> = ConcurrentHashMap()

    /**
     * Besides the listeners, pruning drops WorkManager's records of finished work, so later tag
     * queries no longer return old results.
     */
    override fun clear() {
        listeners.clear()
        workManager.pruneWork()
    }

    override fun startSingleProductDownload(descriptor: DownloadDescriptor) {
        // Finished work is pruned first so stale succeeded, failed or cancelled records do not
        // show up in tag-based observers.
        workManager.pruneWork()
        // Runs expedited when quota allows and otherwise as normal work; it waits for a connected
        // network either way.
        val downloadRequest = OneTimeWorkRequest.Builder(ProductDownloadWorker::class.java)
            .setInputData(descriptor.toData())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(DownloadTags.createTag(descriptor))
            .build()

        // With REPLACE, starting the same product again cancels its pending or running work and
        // starts over.
        val uniqueName = "PRODUCT_SINGLE_DOWNLOAD_UNIQUE_NAME_" + descriptor.productId

        workManager.beginUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, downloadRequest)
            .enqueue()
    }

    /**
     * No unique name is used here, so calling this twice with the same product enqueues a second
     * job for it.
     */
    override fun startMultipleProductDownloads(productIds: List<DownloadDescriptor>) {
        workManager.pruneWork()
        val list = mutableListOf<WorkRequest>()

        productIds.forEach { descriptor ->
            val downloadRequest = OneTimeWorkRequest.Builder(ProductDownloadWorker::class.java)
                .setInputData(descriptor.toData())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(DownloadTags.createTag(descriptor.productId))
                .addTag("RELATED_PRODUCTS_DOWNLOAD_TAG")
                .build()
            list.add(downloadRequest)
        }
        // An empty descriptor list skips the call to WorkManager entirely.
        if (list.isNotEmpty()) {
            workManager.enqueue(list)
        }
    }

    override fun observeProductDownloadStateLiveData(
        productIds: List<Int>, owner: LifecycleOwner, listener: ChangeListener
    ) {
        // The converter is the single Observer for every call, so each call adds another listener
        // to it.
        listeners.addListener(listener)

        // fromTags matches work carrying any of these tags, so one query covers all the given
        // products.
        val query = productIds.map { DownloadTags.createTag(it) }
        val downloadTasks = WorkQuery.Builder.fromTags(query).build()

        val liveData = workManager.getWorkInfosLiveData(downloadTasks)

        // Each emission maps the whole WorkInfo list to DownloadEvents; an empty list maps to an
        // empty list.
        liveData.map { workInfo -> workInfo.map(::mapToDownloadStatusInfo) }
            .observe(owner, listeners)
    }

    override fun compactObserveProductDownloadStateLiveData(
        productId: Int, owner: LifecycleOwner, listener: DownloadCallback
    ) {
        // A fresh observer is built per call, tied to this product id and the shared listenerMap.
        val observer = DownloadStateObserver(listener, productId, listenerMap)

        val workInfoLiveData =
            workManager.getWorkInfosByTagLiveData(DownloadTags.createTag(productId))

        // One product's work (the tag names one product): its state, DownloadUnknown while there is none.
        val mapping = workInfoLiveData.map { workInfo ->
            workInfo.firstOrNull().let(::mapToDownloadStatusInfo)
        }

        mapping.observe(owner, observer)
    }

    override fun stopDownload(productId: Int) {
        // Cancels every request carrying this product's tag, whether pending or running.
        workManager.cancelAllWorkByTag(DownloadTags.createTag(productId))
    }

    override fun stopDownloadAllRelatedProducts(productsIds: List<Int>) {
        productsIds.forEach {
            stopDownload(it)
        }
    }

    /**
     * A null WorkInfo passes straight to the mapper; the compact observer relies on this when the
     * product has no work.
     */
    private fun mapToDownloadStatusInfo(workInfo: WorkInfo?): DownloadEvent = DownloadStateMapper.INSTANCE.map(workInfo)
}
