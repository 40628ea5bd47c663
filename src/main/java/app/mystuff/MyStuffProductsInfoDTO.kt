/*
 * Serializable wrapper for a product list; a missing "products" key decodes as an empty list.
 */
package app.mystuff

import kotlinx.serialization.Serializable

@Serializable
data class MyStuffProductsInfoDTO(
    val products: List<MyStuffProductInfoDTO>? = emptyList()
)
