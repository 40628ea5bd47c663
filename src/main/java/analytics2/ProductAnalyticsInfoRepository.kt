/*
 * Implements AccessKeyStore on top of ProductAnalyticsInfoDao: it deletes rows by product id and
 * loads every stored row, mapping each one to ProductAnalyticsInfo.
 */
package analytics2

import app.analytics5.ProductAnalyticsInfo
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDao

class ProductAnalyticsInfoRepository(
    private val productAnalyticsInfoDao: ProductAnalyticsInfoDao,
) : AccessKeyStore {

    override fun deleteByProductId(productId: Int) = productAnalyticsInfoDao.deleteByProductId(
        productId = productId,
    )

    override suspend fun getAllSuspend(): List<ProductAnalyticsInfo> {
        // Rows map one-to-one, so an empty table gives an empty list.
        return productAnalyticsInfoDao.getAllSuspend().map { ProductAnalyticsMappersKt.toProductAnalyticsInfo(it) }
    }
}
