/*
 * Gathers the selected model, cached product, secured access keys, account and stored tracking
 * tokens for one product id, then passes them, combined, to the callback on the calling
 * coroutine's thread.
 */
package analytics4

import analytics.model.CommonAnalyticsInfo

internal suspend fun selectedProductCoroutine(
    timer: AnalyticsManager,
    productId: Int,
    onCommonAnalyticInfo: (CommonAnalyticsInfo) -> Unit,
) {
    val selectedProductHashCode = timer.selectedProductSource.getSelectedProductModel(productId)
    val cachedProduct = timer.productCache.getCachedProductByProductId(productId)
    val accessKeys = timer.accessKeyRepository.getAllSecuredTokensByProductId(productId)
    val account = timer.accountProvider.getAccount()
    val userTrackingTokens = timer.accessKeyStore.getAllSuspend()
    // A missing model becomes an empty string, and no account gives userId 0. isTraceable is true
    // only when a single key is both geo-traceable and secure, so one traceable-only key plus one
    // secure-only key gives false.
    onCommonAnalyticInfo(CommonAnalyticsInfo(product = cachedProduct,
        productModel = selectedProductHashCode ?: "",
        isTraceable = if (accessKeys.isNotEmpty()) accessKeys.any { it.isTraceableGeo && it.secure } else false,
        secureAccessKeyIds = accessKeys.map { accessKey -> accessKey.tokenId },
        userId = account?.userId ?: 0,
        productAnalyticsInfoList = userTrackingTokens))
}
