package com.galvelio.database.termsofuse;

import U8.b_2;
import U8.y_2;

import com.galvelio.database.accesskey.AccessKeyEntity;

public interface TermsOfUseDao {

    b_2 createOrUpdateTermsOfUse(TermsOfUseDBO termsOfUseDBO);
    b_2 updateTermsOfUseByAccessKey(AccessKeyEntity accessKeyEntity);
    b_2 deleteAllTermsOfUse();
    y_2<TermsOfUseDBO> getTermsOfUseByTokenIdRx(String tokenId);
    /**
     * Blocking counterpart of getTermsOfUseByTokenIdRx, keyed by the same token id.
     */
    TermsOfUseDBO getTermsOfUseByTokenId(String tokenId);
}
