package api.dto

import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to these defaults, empty string or 0. An explicit null stays null.
 */
@Serializable
data class ManufacturerDTO(
    val email: String? = "",
    val note: String? = "",
    val phone: String? = "",
    val manufacturerId: Int? = 0,
    val integrationId: String? = "",
    val manufacturerName: String? = "",
    val webSiteUrl: String? = "",
    val dataPrivacyUrl: String? = "",
    val productViewLogoUrl: String? = "",
    val brandsViewLogoUrl: String? = "",
    val customerServiceWebsite: String? = "",
    val customerServiceEmail: String? = "",
)
