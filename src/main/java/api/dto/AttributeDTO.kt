/*
 * Holds a product's PDF, video, image, purchase, zip and link fields as nullable, defaulted values
 * that AttributeDTOSerializer reads and writes. Decoding uses the seen-bits constructor, which
 * fills any unread element from a lazily built default instance. Encoding goes through the
 * companion's write function, which passes the serializer's child serializers, this object's
 * twelve values and the default's twelve values to writeElements.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

/**
 * Elements are numbered 0 to 11 in declaration order. The constructor's bit positions, the
 * childSerializers slots and elements() all rely on that numbering, so a new field needs a
 * matching entry in each.
 */
@Serializable(with = AttributeDTOSerializer::class)
data class AttributeDTO(
    val pdfList: List<PdfDTO>? = emptyList(),
    val videoList: List<VideoDTO>? = emptyList(),
    val bltxInstructionFileUrl: String? = "",
    val bltxInstructionFileLength: String? = "",
    val marketImageUrlList: List<String>? = emptyList(),
    val purchaseList: List<ProcedurePurchaseDTO>? = emptyList(),
    val isShowMfrLogo: Boolean? = false,
    val zipFileUrl: String? = "",
    val zipFileLength: Int? = 0,
    val thumbnailImageUrl: String? = "",
    val warrantyUrl: String? = "",
    val disclaimerUrl: String? = ""
) {
    /** The constructor [AttributeDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, pdfList: List<PdfDTO>?, videoList: List<VideoDTO>?, bltxInstructionFileUrl: String?, bltxInstructionFileLength: String?, marketImageUrlList: List<String>?, purchaseList: List<ProcedurePurchaseDTO>?, isShowMfrLogo: Boolean?, zipFileUrl: String?, zipFileLength: Int?, thumbnailImageUrl: String?, warrantyUrl: String?, disclaimerUrl: String?, marker: Any?) : this(
        seenOr(seen, 0, pdfList, D.pdfList), seenOr(seen, 1, videoList, D.videoList), seenOr(seen, 2, bltxInstructionFileUrl, D.bltxInstructionFileUrl), seenOr(seen, 3, bltxInstructionFileLength, D.bltxInstructionFileLength), seenOr(seen, 4, marketImageUrlList, D.marketImageUrlList), seenOr(seen, 5, purchaseList, D.purchaseList), seenOr(seen, 6, isShowMfrLogo, D.isShowMfrLogo), seenOr(seen, 7, zipFileUrl, D.zipFileUrl), seenOr(seen, 8, zipFileLength, D.zipFileLength), seenOr(seen, 9, thumbnailImageUrl, D.thumbnailImageUrl), seenOr(seen, 10, warrantyUrl, D.warrantyUrl), seenOr(seen, 11, disclaimerUrl, D.disclaimerUrl),
    )

    companion object {
        // Built by the primary constructor with every default, so creating it never re-enters the
        // seen-bits constructor. For example, seen = 5 sets bits 0 and 2, so the passed pdfList
        // and bltxInstructionFileUrl are kept and the other ten values come from this instance.
        private val D by lazy { AttributeDTO() }

        // There is one slot per element. Only the list elements 0, 1, 4 and 5 get lazily created
        // list serializers, and the string, boolean and int slots stay null.
        @JvmField
        val `childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(PdfDTOSerializer.INSTANCE) }, lazy { ListSerializer(VideoDTOSerializer.INSTANCE) }, null, null, lazy { ListSerializer(String.serializer()) }, lazy { ListSerializer(ProcedurePurchaseDtoSerializer.INSTANCE) }, null, null, null, null, null, null)

        @JvmStatic
        fun `write$Self$selteza_release`(self: AttributeDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, AttributeDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // The order matches the constructor bits, so each value lines up with the default value at
        // the same position.
        private fun AttributeDTO.elements() = listOf<Any?>(pdfList, videoList, bltxInstructionFileUrl, bltxInstructionFileLength, marketImageUrlList, purchaseList, isShowMfrLogo, zipFileUrl, zipFileLength, thumbnailImageUrl, warrantyUrl, disclaimerUrl)
    }
}
