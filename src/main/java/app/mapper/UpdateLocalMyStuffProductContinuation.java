/*
 * Keeps the state of ProductCacheRepository.updateLocalMyStuffProduct across suspension points. It
 * stores several values, including the ProductDAO, a boolean and an int, in fields that survive
 * between resumptions. invokeSuspend saves the resumed value, sets the sign bit of label, and
 * calls updateLocalMyStuffProduct again with this continuation.
 */
package app.mapper;

import com.galvelio.database.dao.product.ProductDAO;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLocalMyStuffProductContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public java.lang.Object assemblyState;

    public ProductDAO productDao;

    public java.lang.Object productIdState;

    public boolean isAccepted;

    public java.lang.Object productState;

    public int versionState;

    public final ProductCacheRepository this$0;

    public UpdateLocalMyStuffProductContinuation(ProductCacheRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.updateLocalMyStuffProduct(null, null, false, this);
    }
}
