package com.galvelio.mobile.newarchitecture.domain.repository;

import reactive.SingleValue;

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
     * Same lookup as the method above, wrapped in SingleValue; the plain version returns its list
     * directly.
     */
    SingleValue<List<AccessKeyDBO>> getAllSecuredTokensByProductIdRx(int productId);

    SingleValue<List<String>> getAllActiveTokensSHA();

    void deleteTokenById(String tokenId);

    SingleValue<List<AccessKeyEntity>> updateAccessKeys();

    SingleValue<List<AccessKeyEntity>> getLocalAccessKeys();

    /**
     * The validation result comes as SingleValue<Boolean> rather than a plain boolean.
     */
    SingleValue<Boolean> validateToken(String tokenSCP);

    void clearInstance();
}
