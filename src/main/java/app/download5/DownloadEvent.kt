/*
 * Sealed base of download events; its constructor makes every subtype carry a product id.
 */
package app.download5

sealed class DownloadEvent(
    open val productId: Int,
) {
    companion object
}
