/*
 * Holds one related product's identifiers, display name, image, model number, download flag,
 * status flavors and optional zip file length.
 */
package app.product4

import app.product.StatusFlavorEntity

data class RelatedProduct(
    val productId: Int,
    val integrationId: String,
    val parentIntegrationId: String,
    val image: String?,
    val name: String,
    val modelNumber: String?,
    val isDownloaded: Boolean,
    val statusFlavors: List<StatusFlavorEntity>,
    val productIntegrationId: String,
    val zipFileLength: Int?,

)
