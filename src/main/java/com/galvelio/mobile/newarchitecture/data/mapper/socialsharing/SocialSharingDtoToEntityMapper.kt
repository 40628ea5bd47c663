/*
 * Builds a SocialSharing from a possibly null DTO, turning a null DTO or null field into an empty
 * string.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.socialsharing

import api.dto.SocialSharingDto
import app.sharing2.SocialSharing

object SocialSharingDtoToEntityMapper {

    fun map(socialSharingDTO: SocialSharingDto?): SocialSharing {
        return SocialSharing(link =  socialSharingDTO?.link ?: "", qrCodeExternalId = socialSharingDTO?.qrCodeExternalId ?: "")
    }
}
