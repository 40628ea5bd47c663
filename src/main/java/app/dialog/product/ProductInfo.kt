/*
 * Pairs a fetched product with whether it will be downloaded or updated.
 */
package app.dialog.product

import app.product.Product

data class ProductInfo(
    val productDTO: Product,
    val downloadingType: DownloadingType
)
