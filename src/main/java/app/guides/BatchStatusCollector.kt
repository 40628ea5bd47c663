/*
 * Collects batch download status into the fragment's updater only while its view lifecycle is at
 * least started; collectLatest drops updates left stale by newer ones.
 */
package app.guides

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun RelatedProductsFragment.collectBatchStatus() = workerManagerHelper.value.observeBatchDownloadStatusFlow()
    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
    .collectLatest { updateBatchDownloadStatus(it) }
