/*
 * Acts as the subscribe body of an RxJava Single keyed by an integer product id. Each subscription
 * passes the stored DAO, the id and that subscription's emitter to a static ProductDAOImpl helper,
 * which decides what is emitted. kind 0 selects the manufacturer-id query helper, and every other
 * value selects the by-id query helper.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ProductDaoIntSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final ProductDAOImpl impl;
    public final int productId;

    public ProductDaoIntSubscriber(ProductDAOImpl impl, int productId, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.productId = productId;
    }

    @Override // h00.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0:
                ProductDAOImpl.subscribeQueryProductsByManufacturerId$lambda$10(impl, productId, emitter);
                return;
            default:
                ProductDAOImpl.subscribeQueryProductByIdSingle$lambda$11(impl, productId, emitter);
                return;
        }
    }
}
