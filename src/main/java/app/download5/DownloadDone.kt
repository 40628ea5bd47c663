/*
 * Event for one product's finished download, with card position, update flag and label.
 */
package app.download5

data class DownloadDone(
    override val productId: Int,
    val cardPosition: Int,
    val isUpdate: Boolean,
    val firebaseLabel: String?,
) : DownloadEvent(productId)
