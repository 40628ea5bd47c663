/*
 * Holds a product's image, document, video and purchase links as serializable data. Every field
 * has a default, so JSON missing any key still decodes.
 */
package app.product.model

import app.entity.PromoVideo
import app.serialization.PurchaseList
import kotlinx.serialization.Serializable

/**
 * For nullable fields with non-null defaults, an absent key gives the default and an explicit JSON
 * null gives null.
 */
@Serializable
data class ProductAttributes(
    val marketImageUrl: List<String> = emptyList(),
    val warrantyUrl: String? = "",
    val disclaimerUrl: String = "",
    val zipFileUrl: String? = "",
    val purchaseList: List<PurchaseList>? = null,
    val zipFileLength: Int? = 0,
    val thumbnailImageUrl: String? = "",
    val videoMobile: List<PromoVideo> = emptyList(),
    val showMfrLogoOnMobile: Boolean? = true,
    val additionalFiles: List<AdditionalPdfFile> = emptyList()
)
