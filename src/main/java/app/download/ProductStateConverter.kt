/*
 * Merges a batch of download events against a per-product cache and returns only the states that
 * pass StateTransitionChecker, keyed by product id in input order. If a downloading event arrives
 * while the cached state is progress or pending, the state from getDefaultDownloadErrorState is
 * used in its place. Accepted states also update the cache, so later batches are compared against
 * them. Empty change lists are never dispatched.
 */
package app.download

import app.download5.DownloadEvent
import app.download5.DownloadPending
import app.download5.DownloadProgress
import app.download5.ProductStateDownloading
import download.error.DownloadConfig
import download.error.ProductErrorMapper
import downloadstate.StateTransitionChecker

class ProductStateConverter(
    private val cache: MutableMap<Int, DownloadEvent>,
    private val stateProvider: DownloadConfig) : ListenerDispatcher<DownloadEvent>() {
    public override fun convert(data: List<DownloadEvent>): Map<Int, DownloadEvent> {
        val conversionResult: MutableMap<Int, DownloadEvent> = LinkedHashMap<Int, DownloadEvent>()
        for (product in data) {
            val id: Int = product.productId
            // Events with id -1 are skipped: they are neither cached nor returned.
            if (id != -1) {
                val currentState = this.cache.get(id)

                var finalState = product

                val isDownloadingEvent = finalState is ProductStateDownloading
                val isCurrentStateIntermediate = currentState is DownloadProgress ||
                        currentState is DownloadPending

                if (isDownloadingEvent && isCurrentStateIntermediate) {
                    val autoCompleteId = currentState?.productId ?: 0
                    // stateProvider must also be a ProductErrorMapper, or this cast throws
                    // ClassCastException.
                    finalState = (this.stateProvider as ProductErrorMapper).getDefaultDownloadErrorState(autoCompleteId)
                }

                // A rejected state leaves the cache unchanged, so the older state stays the
                // baseline for the next event with this id.
                if (StateTransitionChecker.shouldProceedWithState(finalState, currentState)) {
                    cache.put(id, finalState)
                    conversionResult.put(id, finalState)
                }
            }
        }
        return conversionResult
    }

    public override fun onChanged(event: List<DownloadEvent>) {
        if (event.isNotEmpty()) {
            super.onChanged(event)
        }
    }
}
