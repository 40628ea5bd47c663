/*
 * Declares storage of terms of use, read by token id in blocking or Single form. Writes are
 * Completable calls, among them an update driven by an AccessKeyEntity and a bulk delete.
 */
package com.galvelio.database.termsofuse;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.galvelio.database.accesskey.AccessKeyEntity;

public interface TermsOfUseDao {

    Completable createOrUpdateTermsOfUse(TermsOfUseDBO termsOfUseDBO);
    Completable updateTermsOfUseByAccessKey(AccessKeyEntity accessKeyEntity);
    Completable deleteAllTermsOfUse();
    Single<TermsOfUseDBO> getTermsOfUseByTokenIdRx(String tokenId);
    TermsOfUseDBO getTermsOfUseByTokenId(String tokenId);
}
