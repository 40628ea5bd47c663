/*
 * Builds a social sharing database row from an API DTO, turning a null link or QR code id into an
 * empty string.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.socialsharing

import com.galvelio.selteza.api.product.SocialSharingDTO
import com.galvelio.database.socialsharing.SocialSharingDBO

object SocialSharingDtoToDBObjectMapper {

    /**
     * The product integration id comes from the caller, and qrCodeInternalUrl is left to the
     * constructor's default.
     */
    fun map(
        socialSharingDTO: SocialSharingDTO,
        productIntegrationId: String,
    ) = SocialSharingDBO(
        link = socialSharingDTO.link ?: "",
        qrCodeExternalId = socialSharingDTO.qrCodeExternalId ?: "",
        productIntegrationId = productIntegrationId,
    )
}
