package api.receipts.serializers

import kotlinx.serialization.Serializable

/**
 * A missing id or fileName decodes to an empty string, not an error.
 */
@Serializable
data class SuccessfulReceiptUploadDTO(
    val id: String = "",
    val fileName: String = "",
) {
    companion object
}
