/*
 * Holds a share link and a QR code external id, both defaulting to empty strings, and is
 * serialized by SocialSharingDTOSerializer. Decoding fills unread elements from a lazy default
 * instance, and encoding passes both current and default values to writeElements.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = SocialSharingDTOSerializer::class)
data class SocialSharingDTO(
    val link: String? = "",
    val qrCodeExternalId: String? = ""
) {
    /** The constructor [SocialSharingDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, link: String?, qrCodeExternalId: String?, marker: Any?) : this(
        seenOr(seen, 0, link, D.link), seenOr(seen, 1, qrCodeExternalId, D.qrCodeExternalId),
    )

    companion object {
        // Built by the primary constructor, so seen = 1 keeps the passed link and takes
        // qrCodeExternalId from here.
        private val D by lazy { SocialSharingDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: SocialSharingDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, SocialSharingDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Index 0 is link and index 1 is qrCodeExternalId, the same as the constructor bits.
        private fun SocialSharingDTO.elements() = listOf<Any?>(link, qrCodeExternalId)
    }
}
