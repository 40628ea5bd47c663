package com.galvelio.mobile.newarchitecture.domain.entities.socialsharing

data class SocialSharingEntity(
    val link: String = "",
    val qrCodeExternalId: String = "",
    private var productIntegrationId: String = "",
    val qrCodeInternalUrl: String = "",
) {
    // The property is private so its component stays private; access goes through these methods.
    fun getProductIntegrationId(): String = productIntegrationId

    /**
     * Mutates in place. equals and hashCode include this field, so changing it breaks lookups in
     * sets or map keys.
     */
    fun setProductIntegrationId(productIntegrationId: String) {
        this.productIntegrationId = productIntegrationId
    }
}
