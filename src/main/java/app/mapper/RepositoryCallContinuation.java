/*
 * Resumes ProductCacheRepository.saveProductWithImages after a suspension, passing null for both
 * arguments and itself as the continuation.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryCallContinuation extends ContinuationImpl {
    /**
     * firstArg and secondArg are never assigned in this class.
     */
    public Object firstArg;
    public int label;
    public Object result;
    public Object secondArg;
    public final ProductCacheRepository repository;

    public RepositoryCallContinuation(ProductCacheRepository repository, Continuation<? super RepositoryCallContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the save call's return value, suspension marker
        // included, is passed straight out.
        this.label |= Integer.MIN_VALUE;
        return repository.saveProductWithImages(null, null, this);
    }
}
