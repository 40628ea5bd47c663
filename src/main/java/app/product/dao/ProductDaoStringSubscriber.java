/*
 * Acts as the subscribe body of an RxJava Single keyed by a string id. Each subscription forwards
 * the stored DAO, the id and its own emitter to a static ProductDAOImpl helper. kind 0 goes to the
 * product-integration-id query, and any other value goes to the model-integration-id query.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ProductDaoStringSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final ProductDAOImpl impl;
    public final String productId;

    public ProductDaoStringSubscriber(ProductDAOImpl impl, String productId, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.productId = productId;
    }

    @Override // h00.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0:
                ProductDAOImpl.subscribeQueryProductByProductIntegrationIdSingle$lambda$13(impl, productId, emitter);
                return;
            default:
                ProductDAOImpl.subscribeQueryProductByModelIntegrationIdSingle$lambda$15(impl, productId, emitter);
                return;
        }
    }
}
