/*
 * Wraps the single ProductDTO found under the "Product" key; decoding goes through
 * ProductRootDtoSerializer and its secondary constructor, and encoding writes the product as
 * element 0.
 */
package api.dto

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.Serializable

/**
 * The product has no default, so it is the one required element.
 */
@Serializable(with = ProductRootDtoSerializer::class)
data class ProductRootDTO(
    @SerialName("Product") val productDTO: ProductDTO,
) {
    /** The constructor [ProductRootDtoSerializer] calls; without the product it fails as decoding would. */
    constructor(seen: Int, productDTO: ProductDTO?, marker: Any?) : this(
        productDTO ?: throw MissingFieldException("Product", "ProductRootDTO"),
    )

    companion object {
        @JvmStatic
        fun `write$Self$selteza_release`(self: ProductRootDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            output.encodeSerializableElement(desc, 0, ProductDtoSerializer.INSTANCE, self.productDTO)
    }
}
