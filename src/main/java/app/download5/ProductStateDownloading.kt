package app.download5

/**
 * Enqueued download work that has not started yet.
 */
data class ProductStateDownloading(override val productId: Int) : DownloadEvent(productId)
