/*
 * Carries one purchase entry's image file name, description, number and quantity, all with
 * defaults, and is serialized by PurchaseDtoSerializer. Decoding uses the seen-bits constructor
 * with a lazy default instance. Encoding pairs this entry's values with the default's values in
 * writeElements.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

/**
 * The properties are var rather than val, so a decoded entry can be changed in place after
 * deserialization.
 */
@Serializable(with = PurchaseDtoSerializer::class)
data class PurchaseDTO(
    var imageFileName: String? = "",
    var purchaseDesc: String? = "",
    var purchaseNum: String? = "",
    var quantity: Int? = 0
) {
    /** The constructor [PurchaseDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, imageFileName: String?, purchaseDesc: String?, purchaseNum: String?, quantity: Int?, marker: Any?) : this(
        seenOr(seen, 0, imageFileName, D.imageFileName), seenOr(seen, 1, purchaseDesc, D.purchaseDesc), seenOr(seen, 2, purchaseNum, D.purchaseNum), seenOr(seen, 3, quantity, D.quantity),
    )

    companion object {
        /** quantity's serializer in slot 3, as [PurchaseDtoSerializer] reads it. */
        @JvmField
        val `childSerializers$delegate`: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy { Int.serializer() })
        // Created with the primary constructor's defaults only: empty strings and a quantity of 0.
        private val D by lazy { PurchaseDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: PurchaseDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, PurchaseDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Positions 0 to 3 match the constructor bits and the four childSerializers slots, and
        // index 3 is quantity.
        private fun PurchaseDTO.elements() = listOf<Any?>(imageFileName, purchaseDesc, purchaseNum, quantity)
    }
}
