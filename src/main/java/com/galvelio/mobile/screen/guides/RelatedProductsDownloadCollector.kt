/*
 * Turns related-product download summaries into updates on the guides fragment's card adapter and
 * on the static flags of RelatedProductsFragment. Progress events mark a download-all as running
 * and push the counts. Completion events re-read the cached related products for the fragment's
 * parent model, then map each product to a done or queued state. Subscriptions are added to the
 * fragment's bag, so they are disposed with it.
 */
package com.galvelio.mobile.screen.guides

import app.crashreport.BiltLoggers
import app.download5.DownloadAllDone
import app.download5.DownloadDone
import app.download5.DownloadEvent
import app.download5.DownloadPartiallyDone
import app.download5.DownloadSummary
import app.download5.Progress
import app.download5.ProductStateQueued
import app.guides.RelatedProductsFragment
import app.product4.RelatedProduct
import app.project.sync.RelatedProductsRepository
import app.util4.disposedBy
import app.util4.subscribeByDefault

internal class RelatedProductsDownloadCollector(
    private val fragment: GuidesFragment
) {
    companion object {
        /**
         * Handles partial completion: builds a map from product id to state, pushes it and the
         * list to the adapter, marks the card partially done, then clears both the canceling and
         * download-all flags.
         */
        private fun applyRelatedProductsResult(
            fragment: GuidesFragment,
            list: List<RelatedProduct>?
        ) {
            // Keyed by product id, so a duplicated id keeps only the state of its last entry.
            val downloadStates = mutableMapOf<Int, DownloadEvent>()
            if (list != null) {
                for (relatedProduct in list) {
                    val productId = relatedProduct.productId
                    if (relatedProduct.isDownloaded) {
                        // Every downloaded product gets the same position, the related-projects
                        // card's index; with no adapter the function returns here, skipping all
                        // updates and flag resets.
                        val position = fragment.cardAdapter?.getRelatedProjectsPosition() ?: return
                        downloadStates[productId] = DownloadDone(productId, position, false, null)
                    } else {
                        downloadStates[productId] = ProductStateQueued(productId)
                    }
                }
            }
            fragment.updateRelatedProjects(downloadStates)
            fragment.cardAdapter?.updateCardRelatedProducts(list!!)
            fragment.cardAdapter?.downloadAllPartiallyDone()
            // Clearing isCanceling lets later Progress events update the card again.
            RelatedProductsFragment.isCanceling = false
            RelatedProductsFragment.downloadAll = false
        }

        // Completes the download when every related product is already downloaded,
        // otherwise refreshes the per-product states.
        private fun handleDownloadAllResult(fragment: GuidesFragment, list: List<RelatedProduct>) {
            // An empty list counts as complete, since all is true for no elements; three products
            // that are all downloaded also take this path.
            if (list.isEmpty() || list.all { it.isDownloaded }) {
                fragment.cardAdapter?.downloadAllComplete()
                RelatedProductsFragment.downloadAll = false
                return
            }
            val downloadStates = mutableMapOf<Int, DownloadEvent>()
            for (relatedProduct in list) {
                val productId = relatedProduct.productId
                if (relatedProduct.isDownloaded) {
                    // As above, a missing adapter returns early and leaves downloadAll set.
                    val position = fragment.cardAdapter?.getRelatedProjectsPosition() ?: return
                    downloadStates[productId] = DownloadDone(productId, position, false, null)
                } else {
                    downloadStates[productId] = ProductStateQueued(productId)
                }
            }
            fragment.updateRelatedProjects(downloadStates)
            fragment.cardAdapter?.updateCardRelatedProducts(list)
            // Reached only when at least one product is not downloaded, so the card shows partial
            // rather than complete.
            fragment.cardAdapter?.downloadAllPartiallyDone()
            RelatedProductsFragment.downloadAll = false
        }
    }

    /**
     * Summaries other than Progress, DownloadAllDone and DownloadPartiallyDone are ignored.
     */
    suspend operator fun invoke(summary: DownloadSummary) {
        // Both completion branches read the same cached list and differ only in the result
        // handler; load errors are logged and leave the card and flags unchanged.
        when (summary) {
            is Progress -> {
                // While a cancel is in progress, progress is dropped, so the card does not go back
                // to downloading; a progress of 3 of 10 after a cancel changes nothing.
                if (!RelatedProductsFragment.isCanceling) {
                    RelatedProductsFragment.downloadAll = true
                    fragment.cardAdapter?.updateProgress(summary.value, summary.total)
                }
            }
            is DownloadAllDone -> {
                // Cleared before the cached list is read, whereas the partial path clears it only
                // inside its result handler.
                RelatedProductsFragment.isCanceling = false
                (fragment.relatedProductsRepository as RelatedProductsRepository)
                    .getCachedRelatedProducts(fragment.parentModelIntegrationId)
                    .subscribeByDefault()
                    .subscribe(
                        { handleDownloadAllResult(fragment, it) },
                        { error: Throwable -> BiltLoggers.biltLogger.e(error) }
                    )
                    .disposedBy(fragment.bag)
            }
            is DownloadPartiallyDone -> {
                (fragment.relatedProductsRepository as RelatedProductsRepository)
                    .getCachedRelatedProducts(fragment.parentModelIntegrationId)
                    .subscribeByDefault()
                    .subscribe(
                        { applyRelatedProductsResult(fragment, it) },
                        { error: Throwable -> BiltLoggers.biltLogger.e(error) }
                    )
                    .disposedBy(fragment.bag)
            }
            else -> Unit
        }
    }
}
