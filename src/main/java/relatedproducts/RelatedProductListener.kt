package relatedproducts

import app.downloads.NotDownloaded
import app.downloads.RelatedProductItem

/**
 * Clicks on a related product's row: the row opens the product, its progress view starts or stops
 * the product's download.
 */
interface RelatedProductListener {
    fun onOpenRelatedProject(id: Int, integrationId: String)
    fun onStartDownloadClick(id: Int, integrationId: String)
    fun onStopDownloadClick(id: Int)

    /** A tap on the row outside the progress view. */
    class ProductSelected(val model: RelatedProductItem)

    /** A tap on the progress view. */
    class StatusClick(val model: RelatedProductItem)

    /** A product that is not downloaded starts downloading; one on its way is stopped. */
    operator fun invoke(event: Any) {
        when (event) {
            is ProductSelected -> onOpenRelatedProject(event.model.productId, event.model.productIntegrationId)
            is StatusClick -> with(event.model) {
                if (status == NotDownloaded) onStartDownloadClick(productId, productIntegrationId) else onStopDownloadClick(productId)
            }
        }
    }
}
