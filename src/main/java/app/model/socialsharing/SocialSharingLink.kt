package app.model.socialsharing

import kotlinx.serialization.Serializable
import app.qrcode.QrCodeExternalIdSerializer

/**
 * Encoding and decoding go through QrCodeExternalIdSerializer, not the default value-class form.
 */
@JvmInline
@Serializable(with = QrCodeExternalIdSerializer::class)
value class SocialSharingLink(val externalId: String) {
    companion object
}
