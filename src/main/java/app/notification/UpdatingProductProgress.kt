package app.notification

/**
 * Progress is held as a current and maximum pair, not a ratio, and status may be null.
 */
public data class UpdatingProductProgress(
    val productIntegrationId: String,
    val productId: Int,
    val currentProgress: Float,
    val maxProgress: Float,
    val status: DownloadStatus?,
)
