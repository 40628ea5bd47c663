/*
 * Builds a SocialSharingDto from a possibly null SocialSharing; a null input gives a DTO with both
 * fields null.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.socialsharing

import api.dto.SocialSharingDto
import app.sharing2.SocialSharing

object SocialSharingEntityToDTOMapper {

    fun map(socialSharing: SocialSharing?): SocialSharingDto {
        return SocialSharingDto(link = socialSharing?.link,qrCodeExternalId = socialSharing?.qrCodeExternalId)
    }
}
