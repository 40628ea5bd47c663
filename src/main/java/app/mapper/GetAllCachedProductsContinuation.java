/*
 * Carries the paused state of ProductCacheRepository.getAllCachedProducts between resumptions.
 * invokeSuspend saves the resumed value in result, sets the sign bit of label, and re-enters
 * getAllCachedProducts with this same continuation.
 */
package app.mapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAllCachedProductsContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProductCacheRepository this$0;

    public GetAllCachedProductsContinuation(ProductCacheRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.getAllCachedProducts(this);
    }
}
