/*
 * Singleton event fixed to product id -1; its string form is "Unknown".
 */
package app.download5

data object DownloadUnknown : DownloadEvent(-1) {
    override fun toString() = "Unknown"
}
