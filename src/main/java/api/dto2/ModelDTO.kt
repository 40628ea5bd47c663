package api.dto2

import kotlinx.serialization.Serializable

/**
 * productId is non-null, so an absent value becomes 0; the other fields default to empty strings.
 */
@Serializable
data class ModelDTO(
    val tokenId: String? = "",
    val productId: Int = 0,
    val productName: String? = "",
    val language: String? = "",
    val status: String? = "",
    val manufacturerName: String? = "",
    val modelNumber: String? = "",
    val thumbnailUrl: String? = "",
    val thumbnailExternalId: String? = "",
    val added: String? = "",
    val productIntegrationId: String? = "",
    val modelIntegrationId: String? = "",
)
