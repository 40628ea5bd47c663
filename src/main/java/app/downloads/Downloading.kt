package app.downloads

/**
 * A download with published progress: bytes done so far of the total.
 */
data class Downloading(private val progress: Double, val total: Double) : DownloadStatus() {
    val value: Double get() = progress
}
