package app.download5

/**
 * Download-all progress summed over the products of a batch.
 */
data class Progress(private val done: Int, val total: Int) : DownloadSummary() {
    val value: Int get() = done
}
