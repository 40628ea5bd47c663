package app.model.socialsharing

import kotlinx.serialization.Serializable
import app.qrcode.QrCodeExternalIdSerializer

/**
 * Encoding and decoding go through QrCodeExternalIdSerializer, not the default value-class form.
 */
@JvmInline
@Serializable(with = QrCodeExternalIdSerializer::class)
value class SocialSharingLink(val externalId: String) {
    // The box/constructor forms QrCodeExternalIdSerializer (Java) calls; Kotlin's own are synthetic.
    companion object {
        @JvmStatic fun box_impl(externalId: String): Any = SocialSharingLink(externalId)
        @JvmStatic fun constructor_impl(externalId: String): String = externalId
    }
}
