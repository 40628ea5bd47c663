/*
 * Runs one of four persistence steps for the access-key repository, chosen by the selector fixed
 * at construction. Step 1 saves a list of stored-form keys. Step 2 converts entities to stored
 * form and replaces all keys. Any other selector reloads every product and runs step 0, which
 * writes each product's secured flag after asking the repository whether a secure key lists it.
 * Because that flag depends on stored keys, the product step has to follow the save, as
 * updateAccessKeys chains it.
 */
package app.accesskey;

import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyDao;
import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.utils.DBOResult;
import com.galvelio.database.utils.Success;

import io.reactivex.rxjava3.core.Completable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.accesskey.AccessKeyEntity;

import kotlin.jvm.functions.Function1;

public final class AccessKeyTask implements Function1 {

    /**
     * The repository builds tasks with 1, 2 and 3; 0 is built only inside the product-reload
     * branch, and any value other than 0, 1 or 2 takes that branch.
     */
    public final int selector;
    public final AccessKeyRepositoryImpl repository;

    public AccessKeyTask(AccessKeyRepositoryImpl repository, int i) {
        selector = i;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object it) {
        switch (selector) {
            // Flags every product that belongs to a secured access key
            case 0: {
                DBOResult result = (DBOResult) it;
                result.getClass();
                // Any result other than Success writes nothing, and the step still completes
                // normally.
                if (result instanceof Success) {
                    Iterable<ProductDBO> products = (Iterable<ProductDBO>) ((Success) result).getValue();
                    AccessKeyRepositoryImpl repository = this.repository;
                    // Each product costs one token lookup and one update, so the work grows with
                    // the product count.
                    for (ProductDBO product : products) {
                        if (
                            repository.checkIfProductBelongsToSecuredToken(product.getProductId())) {
                            // Secured products are written TRUE; all others are written FALSE, so
                            // a flag set earlier is cleared once it no longer applies.
                            repository.productDao.update(
                                product.getProductId(),
                                "is_access_key_secured",
                                Boolean.TRUE
                            );
                        } else {
                            repository.productDao.update(
                                product.getProductId(),
                                "is_access_key_secured",
                                Boolean.FALSE
                            );
                        }
                    }
                }
                // The updates above run synchronously inside invoke, before this Completable is
                // returned.
                return Completable.complete();
            }
            case 1: {
                List list = (List) it;
                AccessKeyDao accessKeyDao = repository.accessKeyDao;
                list.getClass();
                // A null list throws NullPointerException before reaching the DAO.
                return accessKeyDao.createOrUpdate(list);
            }
            // Replaces all stored access keys with the given ones
            case 2: {
                Iterable<AccessKeyEntity> entities = (List<AccessKeyEntity>) it;
                AccessKeyDao accessKeyDao = repository.accessKeyDao;
                entities.getClass();
                ArrayList<AccessKeyDBO> arrayList = new ArrayList<AccessKeyDBO>(CollectionsKt.collectionSizeOrDefault(entities, 10));
                Iterator<AccessKeyEntity> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    // Each entity goes through the entity-to-stored mapper, so its dates and
                    // product token ids are not saved.
                    arrayList.add(AccessKeyMappersKt.toAccessKeyDBO(iterator.next()));
                }
                return accessKeyDao.deleteAllAndSave(arrayList);
            }
            // Marks the secured products again from all stored products
            default: {
                List list = (List) it;
                AccessKeyRepositoryImpl repository = this.repository;
                // A fresh step-0 task handles the product list that getAllSingle emits, so the
                // flags match the keys stored at that moment.
                Completable completable = repository.productDao.getAllSingle().flatMapCompletable(products -> (Completable) new AccessKeyTask(repository, 0).invoke(products));
                completable.getClass();
                return completable;
            }
        }
    }
}
