/*
 * Singleton download summary state whose string form is "PartiallyDone".
 */
package app.download5

data object DownloadPartiallyDone : DownloadSummary() {
    override fun toString() = "PartiallyDone"
}
