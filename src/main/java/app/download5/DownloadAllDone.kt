/*
 * Singleton download summary state whose string form is "AllDone".
 */
package app.download5

data object DownloadAllDone : DownloadSummary() {
    override fun toString() = "AllDone"
}
