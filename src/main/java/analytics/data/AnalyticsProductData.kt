/*
 * Carries a product's ids, model, version, procedure and status for analytics; model and
 * manufacturer ids and step number may be null.
 */
package analytics.data

data class AnalyticsProductData (
    val productIntegrationId: String,
    val productId: Int,
    val modelNumber: String,
    val assemblyVersion: Int,
    val procedureId: Int,
    val productStatus: String,
    val modelIntegrationId: String?,
    val manufacturerIntegrationId: String?,
    val stepNumber: Int?
)
