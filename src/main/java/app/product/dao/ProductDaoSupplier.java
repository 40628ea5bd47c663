/*
 * Defers a ProductDAOImpl lookup keyed by an integer id as a Kotlin Function0, carrying the
 * emitter of the Single being served in the scope field. invoke returns the chosen helper's
 * result: kind 0 calls the manufacturer-id resolver, and any other kind calls the by-id resolver.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.functions.Function0;

public final class ProductDaoSupplier implements Function0 {
    public final int kind;
    public final ProductDAOImpl impl;
    public final int productId;
    public final SingleEmitter scope;

    public ProductDaoSupplier(ProductDAOImpl impl, int productId, SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.productId = productId;
        this.scope = emitter;
    }

    @Override // z10.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProductDAOImpl.resolveQueryProductsByManufacturerId$lambda$7$lambda$6(impl, productId, scope);
            default:
                return ProductDAOImpl.resolveQueryProductByIdSingle$lambda$9(impl, productId, scope);
        }
    }
}
