package api.dto

import kotlinx.serialization.Serializable

/**
 * Both fields fall back to empty strings when keys are absent.
 */
@Serializable
data class SocialSharingDTO(
    val link: String? = "",
    val qrCodeExternalId: String? = ""
)
