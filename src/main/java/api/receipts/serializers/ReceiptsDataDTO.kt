package api.receipts.serializers

import kotlinx.serialization.Serializable

/**
 * A missing data field decodes as an empty list.
 */
@Serializable
data class ReceiptsDataDTO(
    val data: List<ReceiptInfoDTO> = emptyList(),
) {
    companion object
}
