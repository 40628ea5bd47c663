/*
 * Callback whose input type depends on the index chosen at construction, updating
 * RelatedProductsFragment once a product lookup or a related-product list arrives. Index 0 opens
 * product details, index 1 starts a download-all for the products not yet handled, and any higher
 * index maps a list onto adapter states and reports full or partial completion. It returns Unit
 * for every index so it fits the (Any?) -> Any? shape that FunctionObserver wraps and that
 * GuidesClickHandler's subscribe callback calls.
 */
package app.guides

import app.download5.DownloadDescription
import app.download5.DownloadDone
import app.download5.ProductStateDownloading
import app.download5.ProductStateQueued
import app.downloads.NotDownloaded
import app.guides.presentation.ProductInfoForOpening
import app.product4.RelatedProduct
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

class DownloadStateHandler(
    private val fragment: RelatedProductsFragment,
    private val index: Int
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // Index 0 expects a ProductInfoForOpening or null; any other type throws
                // ClassCastException.
                val productInfo = value as ProductInfoForOpening?
                with(fragment) {
                    // The activity is finished before the details screen starts, and it is
                    // finished even when productInfo is null, so a null lookup only closes the
                    // screen.
                    requireActivity().finish()
                    val context = requireContext()
                    val sourceName = FirebaseAnalyticsTrackerImpl.Source.RELATED_PROJECTS.sourceName
                    val isTablet = deviceResources.value.isTablet()
                    if (productInfo != null) {
                        startActivity(
                            ProductDetailsActivity.openProductDetails(
                                context,
                                null,
                                sourceName,
                                isTablet,
                                productInfo.productId,
                                productInfo.productIntegrationId
                            )
                        )
                    }
                }
            }

            1 -> {
                with(fragment) {
                    // Index 1 expects the cached related list; only products not flagged as
                    // downloaded are candidates.
                    val currentItemList = (value as List<RelatedProduct>).filter { !it.isDownloaded }.toMutableList()

                    // Leave out products the list already shows in a state other than not downloaded
                    for (item in relatedProductsAdapter.getItemList()) {
                        if (item.status != NotDownloaded) {
                            // removeIf drops every candidate with that id, so a product the
                            // adapter already shows as queued or downloading is not requested a
                            // second time.
                            currentItemList.removeIf { it.productId == item.productId }
                        }
                    }

                    // Candidates are shown as downloading before the download request is made; if
                    // ids repeat, toMap keeps the last entry.
                    relatedProductsAdapter.updateStates(currentItemList.map { product ->
                        product.productId to ProductStateDownloading(product.productId)
                    }.toMap())

                    workerManagerHelper.value.startMultipleProductDownloads(currentItemList.map { DownloadDescription(it.productId, it.productIntegrationId) })
                }
            }

            2 -> {
                val updatedList = value as List<RelatedProduct>
                with(fragment) {
                    // all() is true for an empty list, so an empty list counts as complete and
                    // calls downloadAllComplete.
                    val allDownloaded = updatedList.all { it.isDownloaded }
                    if (allDownloaded) {
                        downloadAllComplete()
                    } else {
                        relatedProductsAdapter.updateStates(updatedList.map {
                            if (it.isDownloaded) {
                                // Downloaded products become DownloadDone with the literal
                                // arguments shown, and all others become ProductStateQueued.
                                it.productId to DownloadDone(it.productId, 0, false, null)
                            } else {
                                it.productId to ProductStateQueued(it.productId)
                            }
                        }.toMap())

                        downloadAllPartiallyDone()
                    }
                }
            }

            else -> {
                // Higher indices accept a null list, which becomes an empty state map, and always
                // report partial completion, without the all-downloaded check that index 2 makes.
                val statusList = value as List<RelatedProduct>?
                with(fragment) {
                    relatedProductsAdapter.updateStates(statusList?.map {
                        if (it.isDownloaded) {
                            it.productId to DownloadDone(it.productId, 0, false, null)
                        } else {
                            it.productId to ProductStateQueued(it.productId)
                        }
                    }?.toMap() ?: emptyMap())

                    downloadAllPartiallyDone()
                }
            }
        }
        return Unit
    }
}
