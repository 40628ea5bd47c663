/*
 * Exposes ProductDTO's generated serializer() through a plain class instance.
 */
package api.dto

import kotlinx.serialization.KSerializer

class ProductDTOCompanion {
    fun serializer(): KSerializer<ProductDTO> = ProductDTO.serializer()
}
