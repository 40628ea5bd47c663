/*
 * Maintains terms-of-use entities tied to access key tokens. Lists of access keys, token ids or
 * entities feed the create, update and delete operations, and each of these returns a Completable.
 * Single entities are fetched by token id, and acceptTermsOfUse takes the entities to accept as a
 * list.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.galvelio.database.accesskey.AccessKeyEntity;
import com.galvelio.mobile.newarchitecture.domain.entities.termsofuse.TermsOfUseEntity;

import java.util.List;

public interface TermsOfUseRepository {

    Completable updateAllTermsOfUseByAccessKeys(List<AccessKeyEntity> accessKeys);

    Completable createOrUpdateAllTermsOfUse(List<String> tokensId);

    Completable updateAllTermsOfUse(List<TermsOfUseEntity> termOfUses);

    Completable deleteAllTermsOfUse();

    /**
     * Returns the entity directly; getTermsOfUseByTokenIdRx wraps the same lookup in Single.
     */
    TermsOfUseEntity getTermsOfUseByTokenId(String tokenId);

    Single<TermsOfUseEntity> getTermsOfUseByTokenIdRx(String tokenId);

    void clearInstance();

    Completable acceptTermsOfUse(List<TermsOfUseEntity> terms);
}
