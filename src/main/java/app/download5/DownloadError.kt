/*
 * Event for a failed product download, carrying a message and title resource id.
 */
package app.download5

data class DownloadError(
    override val productId: Int,
    val message: String,
    val titleRes: Int,
) : DownloadEvent(productId)
