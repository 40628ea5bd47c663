/*
 * Resumes ProductCacheRepository.getProductStatus after a suspension, passing null and itself as
 * the continuation, and returns that call's result as it is.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProductStatusContinuation extends ContinuationImpl {
    public int label;
    /**
     * Never set here, since the resumed value goes to result and not to this field.
     */
    public Object productStatus;
    public Object result;
    public final ProductCacheRepository repository;

    public ProductStatusContinuation(ProductCacheRepository repository, Continuation<? super ProductStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object productStatus) {
        // The resumed value is stored in result for the state machine to read.
        this.result = productStatus;
        // The sign bit on label marks a resumption for getProductStatus.
        this.label |= Integer.MIN_VALUE;
        return repository.getProductStatus(null, this);
    }
}
