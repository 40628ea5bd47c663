/*
 * Defers a ProductDAOImpl lookup by string id as a Kotlin Function0. It also carries the emitter
 * of the Single being served, held in the scope field. invoke returns whatever the chosen helper
 * returns: kind 0 uses the product-integration-id resolver, and any other kind uses the
 * model-integration-id resolver.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.functions.Function0;

public final class ProductDaoStringSupplier implements Function0 {
    public final int kind;
    public final ProductDAOImpl impl;
    public final String productId;
    public final SingleEmitter scope;

    public ProductDaoStringSupplier(ProductDAOImpl impl, String productId, SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.productId = productId;
        this.scope = emitter;
    }

    @Override // z10.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProductDAOImpl.resolveQueryProductByProductIntegrationIdSingle$lambda$14(impl, productId, scope);
            default:
                return ProductDAOImpl.resolveProductByModelIntegrationIdSingle$lambda$16(impl, productId, scope);
        }
    }
}
