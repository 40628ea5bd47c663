/*
 * Local event holding current product data, an optional parent's data, a traceability flag and
 * nullable key ids.
 */
package analytics.dispatch

import analytics.data.AnalyticsProductData

data class AssemblyStarted(
    val currentProductData: AnalyticsProductData,
    val parentProductData: AnalyticsProductData?,
    val isTraceable: Boolean,
    val secureAccessKeyIds: List<String>?
) : LocalEvent()
