/*
 * Local event carrying a single product id string.
 */
package analytics.dispatch

data class StartDownload(
    val productId: String
) : LocalEvent()
