/*
 * Resumes the repository's local DBO lookup by product integration id, passing null for the id and
 * itself as the continuation.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LocalProductDboContinuation extends ContinuationImpl {
    /**
     * Neither read nor written in this class.
     */
    public Object productDbo;
    public Object result;
    public int label;
    public final ProductCacheRepository repository;

    public LocalProductDboContinuation(ProductCacheRepository repository, Continuation<? super LocalProductDboContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The repository's result, suspension marker included, is
        // returned as it is, without the w_2.box_impl step used by sibling classes.
        this.label |= Integer.MIN_VALUE;
        return repository.getLocalProductDBOByProductIntegrationIdSuspend(null, this);
    }
}
