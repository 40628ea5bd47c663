package app.accesskey;

import app.dispatch.SwitchingLambda;

import android.text.TextUtils;

import com.galvelio.selteza.api.access_key.AccessKeyApi;
import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyDao;
import com.galvelio.database.dao.access_key.AccessKeyProducts;
import com.galvelio.database.dao.access_key.SecuredProduct;
import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UseCaseApplyFunction;
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import model.accesskey.AccessKeyEntity;

import app.util4.RxExtensionsKt;

public final class AccessKeyRepositoryImpl  implements AccessKeyRepository {

    public final AccessKeyApi accessKeyApi;
    public final AccessKeyDao accessKeyDao;
    public final ProductDAO productDao;

    public AccessKeyRepositoryImpl(AccessKeyApi accessKeyApi, AccessKeyDao accessKeyDao, ProductDAO productDao) {
        // Null dependencies are rejected here with NullPointerException rather than on first use.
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
        // tokens is a List, so this only skips the loop when the list is empty. No tokens means
        // the product is not secured, and one secure token is enough to count it as secured.
        if (!(tokens instanceof Collection) || !tokens.isEmpty()) {
            Iterator<AccessKeyDBO> it = tokens.iterator();
            while (it.hasNext()) {
                if (it.next().getSecure()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Comma separated SHA of all active tokens, or null when there is none
    public final String getAllTokenSHA() {
        String joined = TextUtils.join(",", accessKeyDao.getAllActiveTokenSHA());
        // For example, SHAs ab and cd join to "ab,cd". An empty list joins to an empty string,
        // which is returned as null.
        return joined.length() == 0 ? null : joined;
    }

    @Override
    public Single<List<AccessKeyEntity>> getLocalAccessKeys() {
        Single<List<AccessKeyDBO>> single = accessKeyDao.queryForAllRx();
        ProductInfoMappingFunction mappingFunction = new ProductInfoMappingFunction(28);
        Single<List<AccessKeyEntity>> mapped = single.map(new FunctionMapper(mappingFunction, 6));
        mapped.getClass();
        return mapped;
    }

    @Override
    public Single<List<AccessKeyEntity>> updateAccessKeys(String accessKeys) {
        accessKeys.getClass();
        Single<List<AccessKeyDBO>> allUnSecuredAccessKeys = accessKeyDao.getAllUnSecuredAccessKeys();

        com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction mappingFunction = new com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction(25);
        Single<List<AccessKeyEntity>> mapped = allUnSecuredAccessKeys.map(new UseCaseApplyFunction(mappingFunction, 28));
        mapped.getClass();

        com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda actionLambda = new ActionLambda(24, this, accessKeys);
        Single<List<AccessKeyEntity>> flatMapSingle = mapped.flatMap(new FunctionMapper(actionLambda, 1));
        flatMapSingle.getClass();

        // Task 2 is wrapped first and task 3 around it. This places the key replacement ahead of
        // the product re-flagging, which reads tokens back through the DAO.
        Single<List<AccessKeyEntity>> singleDoCompletable = RxExtensionsKt.doCompletable(RxExtensionsKt.doCompletable(flatMapSingle, new AccessKeyTask(this, 2)), new AccessKeyTask(this, 3));
        return singleDoCompletable;
    }

    public final Completable deleteAllAccessKeySecuredTokens() {
        return accessKeyDao.deleteAllAccessKeySecuredTokens();
    }

    @Override
    public boolean isActiveTokenFounded() {
        boolean result = false;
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
        // Both arguments must be non-null, and the check runs before any DAO query is built.
        tokenName.getClass();
        sha256.getClass();
        Single<Boolean> single = accessKeyDao.checkIfTokenExists(tokenName);
        SwitchingLambda switchingLambda = new SwitchingLambda(this, sha256, tokenName, 12);
        Single<Boolean> flatMapSingle = single.flatMap(new FunctionMapper(switchingLambda, 4));
        flatMapSingle.getClass();
        return flatMapSingle;
    }

    @Override
    public List<AccessKeyDBO> getAllSecuredTokensByProductId(int productId) {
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
        FeedbackRepository productFilter = new FeedbackRepository(productId, 0);
        Single<List<AccessKeyDBO>> mapped = single.map(new FunctionMapper(productFilter, 5));
        mapped.getClass();
        return mapped;
    }


}
