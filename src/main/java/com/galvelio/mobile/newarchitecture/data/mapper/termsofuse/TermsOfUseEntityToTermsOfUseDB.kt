/*
 * Writes a TermsOfUseEntity back into its database row, copying the stored fields directly.
 * Acceptance is taken from the entity's isAccepted() call, so the row gets whatever that call
 * returns at mapping time.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.termsofuse

import com.galvelio.database.termsofuse.TermsOfUseDBO
import com.galvelio.mobile.newarchitecture.domain.entities.termsofuse.TermsOfUseEntity

object TermsOfUseEntityToTermsOfUseDB {

    fun map(
        termsOfUse: TermsOfUseEntity
    ) = TermsOfUseDBO(
        tokenId = termsOfUse.tokenId,
        isAccepted = termsOfUse.isAccepted(),
        consentDate = termsOfUse.consentDate,
        expiryDate = termsOfUse.expiryDate,
        termsOfUseExternalFileId = termsOfUse.termsOfUseExternalFileId,
        termsOfUseDisplayName = termsOfUse.termsOfUseDisplayName
    )
}
