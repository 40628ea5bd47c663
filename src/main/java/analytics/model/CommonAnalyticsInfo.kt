/*
 * Bundles a nullable product, model string, traceability flag, access key ids, user id and
 * per-product analytics info.
 */
package analytics.model

import app.analytics5.ProductAnalyticsInfo

import app.product.Product

data class CommonAnalyticsInfo(
    val product: Product?,
    val productModel: String,
    val isTraceable: Boolean,
    val secureAccessKeyIds: List<String>,
    val userId: Int,
    val productAnalyticsInfoList: List<ProductAnalyticsInfo>
)
