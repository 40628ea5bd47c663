/*
 * Reports a finished download by taking the seconds elapsed since the start recorded under the
 * same product id string and fetching the geolocation, which is null when the lookup fails. It
 * then queues a DownloadEventHandler run with the gathered common info.
 */
package analytics4

import analytics.AssemblyAnalyticsCoordinator

internal suspend fun downloadTimeCoroutine(
    productId: Int,
    timer: AnalyticsManager,
    modelVersion: Int,
    selectedProductHashCode: String,
) {
    val downloadTime = AssemblyAnalyticsCoordinator.calculateSecondsOfDownload(productId.toString())
    val geoLocation = timer.geolocationProvider.getGeolocation().getOrNull()
    with(timer) {
        // Checked after both lookups, so those lookups run even when analytics is off.
        if (!isAnalyticsEnabled()) return
        val productTypes = listOf(ProductStatus.TEST.toString(),
            ProductStatus.DRAFT.toString(),
            ProductStatus.ARCHIVED.toString())

        provideCommonAnalyticInfo(productId) {
            DownloadEventHandler(productTypes,
                timer,
                productId,
                modelVersion,
                selectedProductHashCode,
                downloadTime,
                geoLocation
            ).invoke(it)
        }
    }
}
