/*
 * Singleton summary state printing "Unknown", the same text as the DownloadUnknown event.
 */
package app.download5

data object DownloadUnknownState : DownloadSummary() {
    override fun toString() = "Unknown"
}
