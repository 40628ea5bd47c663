/*
 * Wraps related products and counts those with NotDownloaded status as downloadable.
 */
package app.downloads

data class RelatedProductsInfoItem(val products: List<RelatedProductItem>) {
    fun getDownloadableProductsCount(): Int {
        return products.count { it.status == NotDownloaded }
    }
}
