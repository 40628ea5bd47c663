/*
 * Queues a product registration event by fetching the geolocation, which is null on failure. If
 * analytics is enabled, it passes that location with the gathered common info to
 * ProductRegisteredListener.
 */
package analytics4

internal suspend fun productRegisteredCoroutine(timer: AnalyticsManager, productId: Int) {
    val geoLocation = timer.geolocationProvider.getGeolocation().getOrNull()

    with(timer) {
        if (!isAnalyticsEnabled()) return
        val productTypes = listOf(ProductStatus.TEST.toString(),
            ProductStatus.DRAFT.toString(),
            ProductStatus.ARCHIVED.toString())

        provideCommonAnalyticInfo(productId) {
            ProductRegisteredListener(productTypes,
                timer,
                productId,
                geoLocation
            ).invoke(it)
        }
    }
}
