/*
 * Serializable list of product descriptions; a missing key decodes to an empty list.
 */
package app.mystuff

import kotlinx.serialization.Serializable

@Serializable
data class MyStuffAllProductsDTO(
    val myStuffProducts : List<MyStuffProductDescriptionDTO> = emptyList()
)
