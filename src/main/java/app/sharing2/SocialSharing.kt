/*
 * Holds four sharing strings, each defaulting to empty, with hand-written toString, equality and
 * hashing over all four.
 */
package app.sharing2

class SocialSharing(
    val link: String = "",
    val qrCodeExternalId: String = "",
    productIntegrationId: String = "",
    val qrCodeInternalUrl: String = ""
) {
    /**
     * This is the only mutable field, so changing it after the object is stored in a hash set or
     * map changes its hash and equality.
     */
    var productIntegrationId: String = productIntegrationId

    override fun toString(): String {
        return "SocialSharing(link=$link, qrCodeExternalId=$qrCodeExternalId, productIntegrationId=$productIntegrationId, qrCodeInternalUrl=${qrCodeInternalUrl})"
    }

    /**
     * All four fields must match, including the mutable productIntegrationId, so two instances
     * that are equal now can differ later.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialSharing) return false

        if (link != other.link) return false
        if (qrCodeExternalId != other.qrCodeExternalId) return false
        if (productIntegrationId != other.productIntegrationId) return false
        if (qrCodeInternalUrl != other.qrCodeInternalUrl) return false

        return true
    }

    /**
     * The fields are hashed in the same order that equals compares them, with a multiply by 31 at
     * each step, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + qrCodeExternalId.hashCode()
        result = 31 * result + productIntegrationId.hashCode()
        result = 31 * result + qrCodeInternalUrl.hashCode()
        return result
    }
}
