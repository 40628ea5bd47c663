/*
 * Copies a stored social sharing row into a SocialSharingEntity field by field: link, external QR
 * code id, product integration id and internal QR code URL, all unchanged.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.socialsharing

import com.galvelio.database.socialsharing.SocialSharingDBO
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity

object SocialSharingDBOToEntityMapper {

    fun map(
        socialSharingDBO: SocialSharingDBO
    ) = SocialSharingEntity(
        link = socialSharingDBO.link,
        qrCodeExternalId = socialSharingDBO.qrCodeExternalId,
        productIntegrationId = socialSharingDBO.productIntegrationId,
        qrCodeInternalUrl = socialSharingDBO.qrCodeInternalUrl
    )
}
