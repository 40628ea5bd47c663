/*
 * Declares how callers start downloads for one product or several, watch state per product under a
 * lifecycle owner, read the batch summary as a StateFlow, and stop downloads singly or for related
 * products.
 */
package downloadstate

import androidx.lifecycle.LifecycleOwner
import app.download4.DownloadCallback
import app.download5.DownloadDescriptor
import app.download5.DownloadSummary
import events.ChangeListener
import kotlinx.coroutines.flow.StateFlow

/** Product downloads as Koin serves them (DownloadManager runs them through WorkManager). */
interface DownloadService {
    fun observeBatchDownloadStatusFlow(): StateFlow<DownloadSummary>
    fun clear()
    fun startSingleProductDownload(descriptor: DownloadDescriptor)
    fun startMultipleProductDownloads(productIds: List<DownloadDescriptor>)
    /**
     * Several ids report to a ChangeListener; the single-id form reports to a DownloadCallback.
     */
    fun observeProductDownloadStateLiveData(productIds: List<Int>, owner: LifecycleOwner, listener: ChangeListener)
    fun compactObserveProductDownloadStateLiveData(productId: Int, owner: LifecycleOwner, listener: DownloadCallback)
    fun stopDownload(productId: Int)
    fun stopDownloadAllRelatedProducts(productsIds: List<Int>)
}
