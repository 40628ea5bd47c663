package analytics2

import app.analytics5.ProductAnalyticsInfo
import io.reactivex.rxjava3.core.Completable

/**
 * The product analytics info store (ProductAnalyticsInfoRepository), as its callers name it.
 */
interface AccessKeyStore {

    fun deleteByProductId(productId: Int): Completable

    suspend fun getAllSuspend(): List<ProductAnalyticsInfo>
}
