/*
 * Converts terms-of-use data between the API DTO, the database DBO and the domain entity, copying
 * the accepted flag, consent and expiry dates, external file id and display name.
 */
package app.support;

import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO;

import app.termsofuse.TermsOfUseDTO;

import termsofuse.TermsOfUseEntity;

public abstract class TermsOfUseMappingsKt {
    /**
     * The DBO's token id comes from the caller's str, not from the DTO.
     */
    public static final TermsOfUseDBO toTermsOfUseDBO(TermsOfUseDTO termsOfUseDTO, String str) {
        return new TermsOfUseDBO(str, termsOfUseDTO.isAccepted(), termsOfUseDTO.getConsentDate(), termsOfUseDTO.getExpiryDate(), termsOfUseDTO.getTermsOfUseExternalFileId(), termsOfUseDTO.getTermsOfUseDisplayName());
    }

    public static final TermsOfUseEntity toTermsOfUseEntity(TermsOfUseDBO termsOfUseDBO) {
        return new TermsOfUseEntity(termsOfUseDBO.getTokenId(), termsOfUseDBO.isAccepted(), termsOfUseDBO.getConsentDate(), termsOfUseDBO.getExpiryDate(), termsOfUseDBO.getTermsOfUseExternalFileId(), termsOfUseDBO.getTermsOfUseDisplayName(), "");
    }
}
