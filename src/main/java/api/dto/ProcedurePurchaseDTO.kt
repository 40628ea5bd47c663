/*
 * Pairs a procedure id with its list of purchases and serializes through
 * ProcedurePurchaseDtoSerializer. Reading uses the bitmask constructor, which falls back to a
 * lazily built default for any unread element. Writing passes the current and default values in
 * element order. Unlike the other DTOs' fields, procedureId defaults to null, and purchases
 * defaults to an empty list.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = ProcedurePurchaseDtoSerializer::class)
data class ProcedurePurchaseDTO(
    val procedureId: Int? = null,
    val purchases: List<PurchaseDTO>? = listOf()
) {
    /** The constructor [ProcedurePurchaseDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, procedureId: Int?, purchases: List<PurchaseDTO>?, marker: Any?) : this(
        seenOr(seen, 0, procedureId, D.procedureId), seenOr(seen, 1, purchases, D.purchases),
    )

    companion object {
        private val D by lazy { ProcedurePurchaseDTO() }

        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy { ListSerializer(PurchaseDtoSerializer.INSTANCE) })

        @JvmStatic
        fun `write$Self$selteza_release`(self: ProcedurePurchaseDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ProcedurePurchaseDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun ProcedurePurchaseDTO.elements() = listOf<Any?>(procedureId, purchases)
    }
}
