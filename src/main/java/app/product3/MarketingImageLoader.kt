/*
 * Shows the fragment's product marketing image, as resolved by the file store from the product's
 * first listed image URL.
 */
package app.product3

import app.download3.ProductFileStore

internal suspend fun AccessoriesFragment.MarketingImageLoader(): Unit {
     // A product missing from the cache ends the call without loading any image.
     val product = productRepository.getCachedProductByProductId(productId)
            ?: return

        // A null attribute or an empty URL list sends an empty string to the store.
        val cachedImage = (fileManager as ProductFileStore).getMarketingImageUrl(
            productId,
            product.attribute?.marketImageUrlList?.firstOrNull().orEmpty()
        )

        loadMarketingImage(cachedImage)
}
