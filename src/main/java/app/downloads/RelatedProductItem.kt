/*
 * Holds one related product's identity, display fields and current DownloadStatus, as listed by
 * RelatedProductsInfoItem.
 */
package app.downloads

import app.product.DeactivatedStatusFlavor
import app.product.StatusFlavorEntity

data class RelatedProductItem(
    val productId: Int,
    val integrationId: String,
    val image: String?,
    val name: String,
    val modelNumber: String?,
    val status: DownloadStatus,
    val isInOpeningProcess: Boolean = false,
    val statusFlavors: List<StatusFlavorEntity>,
    val productIntegrationId: String,
    val zipFileLength: Int? = null,
    val parentModelIntegrationId: String? = null
) {
    /**
     * True when any status flavor has the DeactivatedStatusFlavor type; an empty list gives false.
     */
    val isDeactivated: Boolean
        get() = statusFlavors.any { it.type == DeactivatedStatusFlavor }
}
