package app.download5

/**
 * A running download that has published its progress; value and total come unscaled from the work data.
 */
data class DownloadProgress(
    override val productId: Int,
    val value: Float,
    val total: Float,
) : DownloadEvent(productId)
