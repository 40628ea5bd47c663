/*
 * Copies a stored terms-of-use row into a TermsOfUseEntity field by field, keeping the token id,
 * acceptance flag, consent and expiry dates, external file id and display name exactly as stored.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.termsofuse

import com.galvelio.database.termsofuse.TermsOfUseDBO
import com.galvelio.mobile.newarchitecture.domain.entities.termsofuse.TermsOfUseEntity

object TermsOfUseDBToTermsOfUseEntityMapper {

    fun map(
        termsOfUseDBO: TermsOfUseDBO
    ) = TermsOfUseEntity(
        tokenId = termsOfUseDBO.tokenId,
        isAccepted = termsOfUseDBO.isAccepted,
        consentDate = termsOfUseDBO.consentDate,
        expiryDate = termsOfUseDBO.expiryDate,
        termsOfUseExternalFileId = termsOfUseDBO.termsOfUseExternalFileId,
        termsOfUseDisplayName = termsOfUseDBO.termsOfUseDisplayName
    )
}
