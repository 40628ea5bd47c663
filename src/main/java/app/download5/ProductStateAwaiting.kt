package app.download5

/**
 * Download work that is pending or has just started, before any progress arrives.
 */
sealed class ProductStateAwaiting(override val productId: Int) : DownloadEvent(productId)

data class DownloadPending(override val productId: Int) : ProductStateAwaiting(productId)

data class DownloadStarted(override val productId: Int) : ProductStateAwaiting(productId)
