package api.receipts.serializers

import kotlinx.serialization.Serializable

/**
 * Absent JSON fields decode to empty strings instead of failing.
 */
@Serializable
data class ReceiptInfoDTO(
    val id: String = "",
    val fileName: String = "",
    val downloadUrl: String = "",
    val uploaded: String = "",
) {
    companion object
}
