/*
 * Lets one object back both an RxJava Completable and a Single for DAO calls that need no id. Java
 * picks the subscribe overload by emitter type. Completable subscriptions go to the delete-all
 * helper and Single subscriptions go to the get-all helper, each given only the DAO and the
 * emitter.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ProductDaoSubscriber implements CompletableOnSubscribe, SingleOnSubscribe {
    public final ProductDAOImpl impl;

    public ProductDaoSubscriber(ProductDAOImpl impl) {
        this.impl = impl;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ProductDAOImpl.subscribeDeleteAllCompletable$lambda$3$lambda$2(impl, emitter);
    }

    @Override
    public void subscribe(final SingleEmitter emitter) {
        ProductDAOImpl.subscribeGetAll$lambda$12(impl, emitter);
    }
}
