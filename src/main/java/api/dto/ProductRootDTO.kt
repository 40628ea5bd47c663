package api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product sits under the "Product" key. This field has no default, so decoding fails when that
 * key is absent.
 */
@Serializable
data class ProductRootDTO(
    @SerialName("Product") val productDTO: ProductDTO,
)
