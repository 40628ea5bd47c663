package com.galvelio.database.accesskey;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;

/**
 * This mixes blocking methods with ones returning Single or Completable. Only the blocking ones return values
 * directly.
 */
public interface AccessKeyDao {
    void deleteAllAccessKeySecuredTokens();

    void deleteTokenById(String tokenId);

    Completable createOrUpdateRx(List<AccessKeyDBO> keys);

    List<AccessKeyDBO> getTokensByProductId(int productId);

    List<AccessKeyDBO> queryForAll();

    List<AccessKeyDBO> queryForAllActive();

    List<String> getAllActiveTokenSHA();

    /**
     * Rx version of {@link #getAllActiveTokenSHA()}
     */
    Single<List<String>> getAllActiveTokenSHARx();

    Single<List<AccessKeyDBO>> queryForAllRx();

    Single<List<AccessKeyDBO>> getAllUnSecuredAccessKeys();

    /**
     * Existence comes back as a Boolean inside Single rather than as a nullable row.
     */
    Single<Boolean> checkIfTokenExists(String tokenId);

    List<Integer> getSecuredProductsId();

    Completable deleteAllAndSave(List<AccessKeyDBO> directories);
}
