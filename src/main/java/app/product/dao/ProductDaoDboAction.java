/*
 * Wraps one deferred ProductDAOImpl call on a single ProductDBO as a Kotlin Function0, so the work
 * runs only when invoke is called. The constructor's kind picks the static helper: 0 calls
 * resolveCreateSingle, 1 calls resolveDeleteCompletable, and any other value calls
 * resolveUpdateSingle. Each helper is given the stored DAO and record.
 */
package app.product.dao;

import com.galvelio.database.dao.product.ProductDAOImpl;
import com.galvelio.database.dao.product.models.ProductDBO;

import kotlin.jvm.functions.Function0;

public final class ProductDaoDboAction implements Function0 {
    public final int kind;
    public final ProductDAOImpl impl;
    public final ProductDBO dbo;

    public ProductDaoDboAction(ProductDAOImpl impl, ProductDBO dbo, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.dbo = dbo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProductDAOImpl.resolveCreateSingle$lambda$1(impl, dbo);
            case 1:
                return ProductDAOImpl.resolveDeleteCompletable$lambda$4(impl, dbo);
            default:
                return ProductDAOImpl.resolveUpdateSingle$lambda$5(impl, dbo);
        }
    }
}
