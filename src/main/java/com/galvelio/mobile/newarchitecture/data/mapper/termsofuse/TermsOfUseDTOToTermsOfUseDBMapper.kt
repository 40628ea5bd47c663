/*
 * Turns a terms-of-use API response into a database row. The response carries no token id, so the
 * caller must pass the one to store with it, and the other five fields are copied unchanged.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.termsofuse

import app.termsofuse.TermsOfUseDTO as TermsOfUseResponse
import com.galvelio.database.termsofuse.TermsOfUseDBO

object TermsOfUseDTOToTermsOfUseDBMapper {

    fun map(
        termsOfUseDTO: TermsOfUseResponse,
        tokenId: String
    ) = TermsOfUseDBO(
        tokenId = tokenId,
        isAccepted = termsOfUseDTO.isAccepted,
        consentDate = termsOfUseDTO.consentDate,
        expiryDate = termsOfUseDTO.expiryDate,
        termsOfUseExternalFileId = termsOfUseDTO.termsOfUseExternalFileId,
        termsOfUseDisplayName = termsOfUseDTO.termsOfUseDisplayName
    )
}
