/*
 * Serializable holder for the related_products JSON array, which falls back to an empty list when
 * the field is absent.
 */
package app.products.related

import app.product2.ProductShortInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedProductsDto(
    @SerialName("related_products")
    val products: List<ProductShortInfoDto> = emptyList()
)
