package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Single;

import com.galvelio.database.accesskey.AccessKeyDBO;
import com.galvelio.database.accesskey.AccessKeyEntity;

import java.util.List;

public interface AccessKeyRepository {

    boolean isExpiredTokenFounded();

    boolean isActiveTokenFounded();

    boolean checkIsTraceableAccessKeyByProductId(int productId);

    boolean checkIfProductBelongsToSecuredToken(int productId);

    List<AccessKeyDBO> getAllSecuredTokensByProductId(int productId);

    /**
     * Same lookup as the method above, wrapped in Single; the plain version returns its list
     * directly.
     */
    Single<List<AccessKeyDBO>> getAllSecuredTokensByProductIdRx(int productId);

    Single<List<String>> getAllActiveTokensSHA();

    void deleteTokenById(String tokenId);

    Single<List<AccessKeyEntity>> updateAccessKeys();

    Single<List<AccessKeyEntity>> getLocalAccessKeys();

    /**
     * The validation result comes as Single<Boolean> rather than a plain boolean.
     */
    Single<Boolean> validateToken(String tokenSCP);

    void clearInstance();
}
