/*
 * Immutable download request snapshot whose defaults are empty strings, productId -1 and start
 * false.
 */
package app.notification

data class DownloadServiceState(
    val productName: String = "",
    val productId: Int = -1,
    val productIntegrationId: String = "",
    val modelIntegrationId: String = "",
    val manufacturerName: String = "",
    val start: Boolean = false,
)
