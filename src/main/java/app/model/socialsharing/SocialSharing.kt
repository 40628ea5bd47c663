/*
 * Serializable link plus QR code external id, read from the keys link and qrcode.
 */
package app.model.socialsharing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialSharing(
    @SerialName("link")
    val link: String,
    @SerialName("qrcode")
    val qrCodeExternalId: SocialSharingLink
) {
    companion object
}
