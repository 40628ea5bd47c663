package app.serialization

import api.dto.PurchaseDTO
import api.dto.PurchaseDtoSerializer
import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * One procedure's purchase list, read and written by [PurchaseListSerializer] (procedure_id,
 * purchase_list; both optional).
 */
@Serializable(with = PurchaseListSerializer::class)
data class PurchaseList(
    val procedureId: Int = 0,
    val purchaseList: List<PurchaseDTO>? = null,
) {
    /** The constructor [PurchaseListSerializer] calls: bit n of [seen] tells that element n was read. */
    constructor(seen: Int, procedureId: Int, purchaseList: List<PurchaseDTO>?, marker: Any?) :
        this(seenOr(seen, 0, procedureId, 0), seenOr(seen, 1, purchaseList, null))

    companion object {
        /** purchase_list's serializer at index 1, as [PurchaseListSerializer] reads it. */
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(PurchaseDtoSerializer.INSTANCE))

        @JvmStatic
        fun `write$Self$common_release`(self: PurchaseList, output: CompositeEncoder, desc: SerialDescriptor) = writeElements(
            output, desc, PurchaseListSerializer.serializer.childSerializers(),
            listOf(self.procedureId, self.purchaseList), listOf(0, null),
        )
    }
}
