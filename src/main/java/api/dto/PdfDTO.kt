/*
 * Holds a PDF document's id, title, description and link as four nullable strings that default to
 * empty, and serializes through PdfDTOSerializer. Its bitmask constructor keeps the lazily built
 * default for any element not read. The writer hands the encoder the current and default values in
 * the same four-element order.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = PdfDTOSerializer::class)
data class PdfDTO(
    val pdfId: String? = "",
    val pdfTitle: String? = "",
    val pdfDescription: String? = "",
    val pdfUrl: String? = "",
) {
    /** The constructor [PdfDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, pdfId: String?, pdfTitle: String?, pdfDescription: String?, pdfUrl: String?, marker: Any?) : this(
        seenOr(seen, 0, pdfId, D.pdfId), seenOr(seen, 1, pdfTitle, D.pdfTitle), seenOr(seen, 2, pdfDescription, D.pdfDescription), seenOr(seen, 3, pdfUrl, D.pdfUrl),
    )

    companion object {
        private val D by lazy { PdfDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: PdfDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, PdfDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Order 0 to 3 must match the bit indices used by the bitmask constructor.
        private fun PdfDTO.elements() = listOf<Any?>(pdfId, pdfTitle, pdfDescription, pdfUrl)
    }
}
