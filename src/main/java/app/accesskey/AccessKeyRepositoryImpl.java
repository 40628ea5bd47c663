/*
 * Serves access keys from a local store and checks them against the server. Reads query the
 * access-key table and turn each stored record into a domain entity through the mappers. The two
 * server calls send SHA-256 hashes of keys, then persist the reply through AccessKeyTask steps
 * chosen by number: 1 saves validated keys, 2 replaces every stored key, and 3 recomputes which
 * products are secured. The secured-product checks scan stored keys for a matching product id or a
 * secure flag.
 */
package app.accesskey;

import android.text.TextUtils;

import com.galvelio.selteza.api.access_key.AccessKeyApi;
import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyDao;
import com.galvelio.database.dao.access_key.AccessKeyProducts;
import com.galvelio.database.dao.access_key.SecuredProduct;
import com.galvelio.database.dao.product.ProductDAO;
import api.dto2.AccessKeyDTO;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import model.accesskey.AccessKeyEntity;

import app.util4.AppUtils2Kt;
import app.util4.RxExtensions;

public final class AccessKeyRepositoryImpl  implements AccessKeyRepository {

    /**
     * The three dependencies are public because AccessKeyTask reads the DAOs directly from the
     * repository.
     */
    public final AccessKeyApi accessKeyApi;
    public final AccessKeyDao accessKeyDao;
    public final ProductDAO productDao;

    public AccessKeyRepositoryImpl(AccessKeyApi accessKeyApi, AccessKeyDao accessKeyDao, ProductDAO productDao) {
        // Each dependency is dereferenced, so a null one throws NullPointerException at
        // construction rather than on first use.
        accessKeyApi.getClass();
        accessKeyDao.getClass();
        productDao.getClass();
        this.accessKeyApi = accessKeyApi;
        this.accessKeyDao = accessKeyDao;
        this.productDao = productDao;
    }

    public final void deleteTokenById(String accessKeyId) {
        accessKeyId.getClass();
        accessKeyDao.deleteTokenById(accessKeyId);
    }

    public final boolean checkIfProductBelongsToSecuredToken(int productId) {
        List<AccessKeyDBO> tokens = accessKeyDao.getTokensByProductId(productId);
        // A List is always a Collection, so this test reduces to "non-empty"; with no tokens for
        // the product the method returns false.
        if (!(tokens instanceof Collection) || !tokens.isEmpty()) {
            Iterator<AccessKeyDBO> it = tokens.iterator();
            while (it.hasNext()) {
                // The first secure token decides the answer; a product listed only under
                // non-secure tokens yields false.
                if (it.next().getSecure()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Comma separated SHA of all active tokens, or null when there is none
    public final String getAllTokenSHA() {
        // The SHAs are joined with commas, for example ["ab","cd"] gives "ab,cd"; an empty list
        // joins to "" and so returns null.
        String joined = TextUtils.join(",", accessKeyDao.getAllActiveTokenSHA());
        return joined.length() == 0 ? null : joined;
    }

    @Override
    public Single<List<AccessKeyEntity>> getLocalAccessKeys() {
        Single<List<AccessKeyDBO>> single = accessKeyDao.queryForAllRx();
        Single<List<AccessKeyEntity>> mapped = single.map(AccessKeyRepositoryImpl::toEntities);
        mapped.getClass();
        return mapped;
    }

    @Override
    public Single<List<AccessKeyEntity>> updateAccessKeys(String accessKeys) {
        accessKeys.getClass();
        // This query's result, not the caller's input, decides which stored keys are sent for
        // re-validation.
        Single<List<AccessKeyDBO>> allUnSecuredAccessKeys = accessKeyDao.getAllUnSecuredAccessKeys();

        Single<List<AccessKeyEntity>> mapped = allUnSecuredAccessKeys.map(AccessKeyRepositoryImpl::toEntities);
        mapped.getClass();

        // The stored keys are sent hashed (a null hash as ""), one entry per key, and the keys the
        // server returns replace them.
        Single<List<AccessKeyEntity>> flatMapSingle = mapped.flatMap(response -> {
            ArrayList<String> hashedAccessKeys = new ArrayList<String>();
            for (AccessKeyEntity entity : response) {
                // One hash per stored key in list order; because a null hash becomes "", the hash
                // count always equals the key count.
                String hash = AppUtils2Kt.applySha256(entity.getAccessKeyId());
                hashedAccessKeys.add(hash == null ? "" : hash);
            }
            // accessKeys goes as the first argument; the same call in validateToken passes true
            // instead of false as its last flag.
            return accessKeyApi.validateAccessKeys(accessKeys, hashedAccessKeys, true, false).map(listDto -> {
                ArrayList<AccessKeyEntity> entities = new ArrayList<AccessKeyEntity>();
                for (AccessKeyDTO dto : listDto.getAccessKeys()) {
                    entities.add(AccessKeyMappersKt.toAccessKeyEntity(dto));
                }
                return entities;
            });
        });
        flatMapSingle.getClass();

        // The inner wrapper attaches task 2, which converts the server's keys and calls
        // deleteAllAndSave. The outer one attaches task 3, which reloads all products and re-marks
        // the secured ones against the newly stored keys.
        Single<List<AccessKeyEntity>> singleDoCompletable = RxExtensions.doCompletable(RxExtensions.doCompletable(flatMapSingle, it -> (Completable) new AccessKeyTask(this, 2).invoke(it)), it -> (Completable) new AccessKeyTask(this, 3).invoke(it));
        return singleDoCompletable;
    }

    public final Completable deleteAllAccessKeySecuredTokens() {
        return accessKeyDao.deleteAllAccessKeySecuredTokens();
    }

    @Override
    public boolean isActiveTokenFounded() {
        boolean result = false;
        // Returns true as soon as one key is active and not expired; an empty store gives false.
        for (AccessKeyDBO accessKey : accessKeyDao.queryForAll()) {
            if (accessKey.getActive()) {
                if (!accessKey.getExpired()) {
                    return true;
                }
            }
        }
        return result;
    }

    @Override
    public boolean isExpiredTokenFounded() {
        boolean result = false;
        // Returns true on the first key that is inactive or expired, so active=false with
        // expired=false still counts. It returns false only when every key is active and
        // unexpired, or when there are no keys.
        for (AccessKeyDBO accessKey : accessKeyDao.queryForAll()) {
            if (accessKey.getActive()) {
                if (!accessKey.getExpired()) {
                    continue;
                }
            }
            return true;
        }
        return result;
    }

    @Override
    public Single<Boolean> validateToken(String tokenName, String sha256) {
        tokenName.getClass();
        sha256.getClass();
        // The existence check runs before the server call, so the returned flag reflects the store
        // before the new keys are saved.
        Single<Boolean> single = accessKeyDao.checkIfTokenExists(tokenName);
        // The key is sent hashed (sha256 is the country code header); the keys the server returns
        // are stored under the key's own id, and the result is whether it was stored before.
        Single<Boolean> flatMapSingle = single.flatMap(exists -> {
            String hash = AppUtils2Kt.applySha256(tokenName);
            ArrayList<String> keys = new ArrayList<String>();
            // A single hash is sent, or "" if hashing gave null.
            keys.add(hash == null ? "" : hash);
            Single<List<AccessKeyDBO>> stored = accessKeyApi.validateAccessKeys(sha256, keys, true, true).map(listDto -> {
                // The server answered without a key: the key is refused (the screen's invalid-key message).
                if (listDto.getAccessKeys().isEmpty()) throw new IllegalStateException();
                ArrayList<AccessKeyDBO> dbos = new ArrayList<AccessKeyDBO>();
                for (AccessKeyDTO dto : listDto.getAccessKeys()) {
                    AccessKeyDBO dbo = AccessKeyMappersKt.toAccessKeyDBO(dto);
                    dbo.setTokenId(tokenName);
                    dbos.add(dbo);
                }
                return dbos;
            });
            // Task 1 hands the record list to createOrUpdate, and the final map drops the list to
            // emit the existence flag read earlier.
            return RxExtensions.doCompletable(stored, list -> (Completable) new AccessKeyTask(this, 1).invoke(list)).map(list -> exists);
        });
        flatMapSingle.getClass();
        return flatMapSingle;
    }

    @Override
    public List<AccessKeyDBO> getAllSecuredTokensByProductId(int productId) {
        // Synchronous scan that keeps every stored key whose product list contains this product
        // id; keys without a product list are skipped.
        Iterable<AccessKeyDBO> accessKeys = accessKeyDao.queryForAll();
        ArrayList<AccessKeyDBO> arrayList = new ArrayList<AccessKeyDBO>();
        for (Object element : accessKeys) {
            AccessKeyDBO accessKey = (AccessKeyDBO) element;
            AccessKeyProducts products = accessKey.getProducts();
            Object firstOrNull = null;
            if (products != null) {
                Iterable<SecuredProduct> securedProducts = products.securedProducts;
                if (securedProducts != null) {
                    Iterator<SecuredProduct> iterator = securedProducts.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            // The first match ends the inner scan, so a key is added once however
                            // many matching products it holds.
                            if (((SecuredProduct) next).getId() == productId) {
                                firstOrNull = next;
                                break;
                            }
                        } else {
                            firstOrNull = null;
                            break;
                        }
                    }
                    firstOrNull = (SecuredProduct) firstOrNull;
                }
            }
            if (firstOrNull != null) {
                arrayList.add(accessKey);
            }
        }
        return arrayList;
    }

    @Override
    public Single<List<AccessKeyDBO>> getAllSecuredTokensByProductIdRx(int productId) {
        Single<List<AccessKeyDBO>> single = accessKeyDao.queryForAllRx();
        // Unlike the synchronous variant, filtering here is done by productFilter's invoke on each
        // list the DAO emits.
        FeedbackRepository productFilter = new FeedbackRepository(productId, 0);
        Single<List<AccessKeyDBO>> mapped = single.map(keys -> (List<AccessKeyDBO>) productFilter.invoke(keys));
        mapped.getClass();
        return mapped;
    }

    private static List<AccessKeyEntity> toEntities(List<AccessKeyDBO> keyRecords) {
        // Presized to the record count, and the output keeps the record order.
        ArrayList<AccessKeyEntity> entities = new ArrayList<AccessKeyEntity>(keyRecords.size());
        for (AccessKeyDBO record : keyRecords) {
            entities.add(AccessKeyMappersKt.toAccessKeyEntity(record));
        }
        return entities;
    }
}
