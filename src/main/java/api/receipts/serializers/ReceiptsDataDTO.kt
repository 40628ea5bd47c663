/*
 * Wraps a list of receipt records under a single element that defaults to an empty list. Decoding
 * builds it through the bitmask constructor and falls back to the shared default's list, and
 * encoding passes the list and the default list to writeElements.
 */
package api.receipts.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import kotlinx.serialization.Serializable

@Serializable(with = ReceiptsDataDTOSerializer::class)
data class ReceiptsDataDTO(
    val data: List<ReceiptInfoDTO> = emptyList(),
) {

    /** The constructor [ReceiptsDataDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, data: List<ReceiptInfoDTO>?, marker: Any?) : this(
        seenOr(seen, 0, data, D.data) ?: D.data,
    )

    companion object {
        private val D by lazy { ReceiptsDataDTO() }

        // Entry 0 serializes element 0, a list whose items each go through ReceiptInfoDTO's
        // serializer. The serializer is built only when it is first requested.
        @JvmField
        val `serializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(ReceiptInfoDTOSerializer.INSTANCE) })

        @JvmStatic
        fun `write$Self$selteza_release`(self: ReceiptsDataDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ReceiptsDataDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun ReceiptsDataDTO.elements() = listOf<Any?>(data)

    }
}
