package app.download5

/**
 * A cancelled download: the product can be queued again.
 */
data class ProductStateQueued(override val productId: Int) : DownloadEvent(productId)
