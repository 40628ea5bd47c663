/*
 * Holds a manufacturer's contact details, site links and logo links as twelve nullable fields, and
 * serializes through ManufacturerDTOSerializer. Reading goes through the bitmask constructor,
 * which keeps a lazily built all-defaults instance's value for each element the input lacked.
 * Writing hands the encoder the instance's values beside those defaults. The constructor's bit
 * indices and elements() keep one element order, so a new field must go at the same position in
 * both.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = ManufacturerDTOSerializer::class)
data class ManufacturerDTO(
    val email: String? = "",
    val note: String? = "",
    val phone: String? = "",
    val manufacturerId: Int? = 0,
    val integrationId: String? = "",
    val manufacturerName: String? = "",
    val webSiteUrl: String? = "",
    val dataPrivacyUrl: String? = "",
    val productViewLogoUrl: String? = "",
    val brandsViewLogoUrl: String? = "",
    val customerServiceWebsite: String? = "",
    val customerServiceEmail: String? = "",
) {
    /** The constructor [ManufacturerDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, email: String?, note: String?, phone: String?, manufacturerId: Int?, integrationId: String?, manufacturerName: String?, webSiteUrl: String?, dataPrivacyUrl: String?, productViewLogoUrl: String?, brandsViewLogoUrl: String?, customerServiceWebsite: String?, customerServiceEmail: String?, marker: Any?) : this(
        seenOr(seen, 0, email, D.email), seenOr(seen, 1, note, D.note), seenOr(seen, 2, phone, D.phone), seenOr(seen, 3, manufacturerId, D.manufacturerId), seenOr(seen, 4, integrationId, D.integrationId), seenOr(seen, 5, manufacturerName, D.manufacturerName), seenOr(seen, 6, webSiteUrl, D.webSiteUrl), seenOr(seen, 7, dataPrivacyUrl, D.dataPrivacyUrl), seenOr(seen, 8, productViewLogoUrl, D.productViewLogoUrl), seenOr(seen, 9, brandsViewLogoUrl, D.brandsViewLogoUrl), seenOr(seen, 10, customerServiceWebsite, D.customerServiceWebsite), seenOr(seen, 11, customerServiceEmail, D.customerServiceEmail),
    )

    companion object {
        // Built on first use through the primary constructor, so it never reenters the bitmask
        // constructor; it supplies the read fallbacks and the default list passed when writing.
        private val D by lazy { ManufacturerDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: ManufacturerDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ManufacturerDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Lists values in element index order, matching bits 0 to 11 read by the bitmask
        // constructor.
        private fun ManufacturerDTO.elements() = listOf<Any?>(email, note, phone, manufacturerId, integrationId, manufacturerName, webSiteUrl, dataPrivacyUrl, productViewLogoUrl, brandsViewLogoUrl, customerServiceWebsite, customerServiceEmail)
    }
}
