package api.dto

import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is absent; explicit JSON null stays null.
 */
@Serializable
data class PurchaseDTO(
    var imageFileName: String? = "",
    var purchaseDesc: String? = "",
    var purchaseNum: String? = "",
    var quantity: Int? = 0
)
