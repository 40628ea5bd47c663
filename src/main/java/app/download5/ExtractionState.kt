package app.download5

/**
 * The downloaded archive is being unpacked.
 */
data class ExtractionState(override val productId: Int) : DownloadEvent(productId)
