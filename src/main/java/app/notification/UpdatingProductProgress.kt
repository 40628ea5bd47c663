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
) {
    /** Percent downloaded (0 to 100); 0 while the total is not known. */
    val progress: Int
        get() = if (maxProgress > 0f) (currentProgress * 100 / maxProgress).toInt() else 0
}
