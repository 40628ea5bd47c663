package analytics4

import analytics.model.NetPromoterScoreDto

/**
 * Queues the NPS event of a rating: the experiment form when the first flag is set and the second
 * is not, else the plain one (ProductNpsEventHandler). Like productRegisteredCoroutine, the
 * geolocation is read first and the enabled check comes after it.
 */
internal suspend fun submitUserRatingCoroutine(
    netPromoterScore: NetPromoterScoreDto?,
    timer: AnalyticsManager,
    email: String,
    rating: Float?,
    isSystemShareAndroid: String?,
    modelNumber: String?,
    isForAppRating: Boolean,
    isForOfflineUse: Boolean,
) {
    val geoLocation = timer.geolocationProvider.getGeolocation().getOrNull()

    with(timer) {
        if (!isAnalyticsEnabled()) return
        val productTypes = listOf(ProductStatus.TEST.toString(),
            ProductStatus.DRAFT.toString(),
            ProductStatus.ARCHIVED.toString())

        provideCommonAnalyticInfo(netPromoterScore?.productId ?: 0) {
            ProductNpsEventHandler(productTypes,
                isForAppRating,
                isForOfflineUse,
                timer,
                netPromoterScore,
                email,
                rating,
                isSystemShareAndroid,
                modelNumber,
                geoLocation
            ).invoke(it)
        }
    }
}
