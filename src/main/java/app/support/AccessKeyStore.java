package app.support;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import model.accesskey.AccessKeyEntity;

/**
 * The local store of the terms of use that belong to access keys; TermsOfUseRepository is the
 * one implementation (bound in Koin under this type).
 */
public interface AccessKeyStore {

    Completable createOrUpdateAllTermsOfUse(List<String> accessKeyIds, String countryCode);

    Completable updateAllTermsOfUseByAccessKeys(List<AccessKeyEntity> accessKeys);
}
