/*
 * Groups assembly process, product and procedure IDs with an embedded flag.
 */
package app.analytics5

data class ProductAnalyticsInfo(
    val assemblyProcessId: String,
    val productId: Int,
    val procedureId: Int,
    val isEmbedded: Boolean,
)
