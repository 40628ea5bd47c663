package app.accesskey;

import com.galvelio.database.dao.access_key.AccessKeyDBO;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import model.accesskey.AccessKeyEntity;

/**
 * The access keys (tokens) the user entered: stored locally, refreshed from the server by country code,
 * and the products they secure. Implemented by AccessKeyRepositoryImpl.
 */
public interface AccessKeyRepository {

    void deleteTokenById(String accessKeyId);

    boolean checkIfProductBelongsToSecuredToken(int productId);

    /** Comma separated SHA of all active tokens, or null when there is none. */
    String getAllTokenSHA();

    Single<List<AccessKeyEntity>> getLocalAccessKeys();

    Single<List<AccessKeyEntity>> updateAccessKeys(String countryCode);

    Completable deleteAllAccessKeySecuredTokens();

    boolean isActiveTokenFounded();

    boolean isExpiredTokenFounded();

    Single<Boolean> validateToken(String tokenName, String countryCode);

    List<AccessKeyDBO> getAllSecuredTokensByProductId(int productId);

    Single<List<AccessKeyDBO>> getAllSecuredTokensByProductIdRx(int productId);
}
