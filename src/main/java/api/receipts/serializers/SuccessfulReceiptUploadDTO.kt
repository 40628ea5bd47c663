/*
 * Carries the id and file name of an uploaded receipt, both empty strings by default. The bitmask
 * constructor keeps D's value for any element not read, and writing sends both values alongside
 * D's in element order.
 */
package api.receipts.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import kotlinx.serialization.Serializable

@Serializable(with = SuccessfulReceiptUploadDTOSerializer::class)
data class SuccessfulReceiptUploadDTO(
    val id: String = "",
    val fileName: String = "",
) {

    /** The constructor [SuccessfulReceiptUploadDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, id: String?, fileName: String?, marker: Any?) : this(
        seenOr(seen, 0, id, D.id) ?: D.id, seenOr(seen, 1, fileName, D.fileName) ?: D.fileName,
    )

    companion object {
        private val D by lazy { SuccessfulReceiptUploadDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: SuccessfulReceiptUploadDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, SuccessfulReceiptUploadDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Index 0 is id and index 1 is fileName, matching the constructor's bit positions. For
        // example, seen = 2 marks only fileName as read.
        private fun SuccessfulReceiptUploadDTO.elements() = listOf<Any?>(id, fileName)

    }
}
