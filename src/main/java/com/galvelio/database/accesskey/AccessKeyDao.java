package com.galvelio.database.accesskey;

import U8.b_2;
import U8.y_2;

import java.util.List;

/**
 * This mixes blocking methods with ones returning y_2 or b_2. Only the blocking ones return values
 * directly.
 */
public interface AccessKeyDao {
    void deleteAllAccessKeySecuredTokens();

    void deleteTokenById(String tokenId);

    b_2 createOrUpdateRx(List<AccessKeyDBO> keys);

    List<AccessKeyDBO> getTokensByProductId(int productId);

    List<AccessKeyDBO> queryForAll();

    List<AccessKeyDBO> queryForAllActive();

    List<String> getAllActiveTokenSHA();

    /**
     * Rx version of {@link #getAllActiveTokenSHA()}
     */
    y_2<List<String>> getAllActiveTokenSHARx();

    y_2<List<AccessKeyDBO>> queryForAllRx();

    y_2<List<AccessKeyDBO>> getAllUnSecuredAccessKeys();

    /**
     * Existence comes back as a Boolean inside y_2 rather than as a nullable row.
     */
    y_2<Boolean> checkIfTokenExists(String tokenId);

    List<Integer> getSecuredProductsId();

    b_2 deleteAllAndSave(List<AccessKeyDBO> directories);
}
