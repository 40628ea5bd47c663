package com.galvelio.mobile.newarchitecture.domain.repository;

import reactive.CompletableAction;
import reactive.SingleValue;

import com.galvelio.database.accesskey.AccessKeyEntity;
import com.galvelio.mobile.newarchitecture.domain.entities.termsofuse.TermsOfUseEntity;

import java.util.List;

public interface TermsOfUseRepository {

    /**
     * Three update entry points: by access key objects, by token id strings, or by ready entities.
     */
    CompletableAction updateAllTermsOfUseByAccessKeys(List<AccessKeyEntity> accessKeys);

    CompletableAction createOrUpdateAllTermsOfUse(List<String> tokensId);

    CompletableAction updateAllTermsOfUse(List<TermsOfUseEntity> termOfUses);

    CompletableAction deleteAllTermsOfUse();

    /**
     * Returns the entity directly; getTermsOfUseByTokenIdRx wraps the same lookup in SingleValue.
     */
    TermsOfUseEntity getTermsOfUseByTokenId(String tokenId);

    SingleValue<TermsOfUseEntity> getTermsOfUseByTokenIdRx(String tokenId);

    void clearInstance();

    CompletableAction acceptTermsOfUse(List<TermsOfUseEntity> terms);
}
