/*
 * Holds one receipt record of four strings, each empty by default, bound to a custom serializer.
 * Reading goes through the bitmask constructor, and writing passes this instance's values and a
 * default instance's values, in element order, to writeElements.
 */
package api.receipts.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import kotlinx.serialization.Serializable

@Serializable(with = ReceiptInfoDTOSerializer::class)
data class ReceiptInfoDTO(
    val id: String = "",
    val fileName: String = "",
    val downloadUrl: String = "",
    val uploaded: String = "",
) {

    /** The constructor [ReceiptInfoDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, id: String?, fileName: String?, downloadUrl: String?, uploaded: String?, marker: Any?) : this(
        seenOr(seen, 0, id, D.id) ?: D.id, seenOr(seen, 1, fileName, D.fileName) ?: D.fileName, seenOr(seen, 2, downloadUrl, D.downloadUrl) ?: D.downloadUrl, seenOr(seen, 3, uploaded, D.uploaded) ?: D.uploaded,
    )

    companion object {
        private val D by lazy { ReceiptInfoDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: ReceiptInfoDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ReceiptInfoDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // The order id, fileName, downloadUrl, uploaded matches bits 0 to 3 of the constructor's
        // mask. With seen = 5, id and downloadUrl count as read, while fileName and uploaded keep
        // D's empty string.
        private fun ReceiptInfoDTO.elements() = listOf<Any?>(id, fileName, downloadUrl, uploaded)

    }
}
