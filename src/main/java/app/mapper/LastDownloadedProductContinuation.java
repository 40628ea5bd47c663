/*
 * Resumes ProductCacheRepository.getLastMyStuffDownloadedProductSuspend after a suspension,
 * passing itself back to that method as the continuation.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LastDownloadedProductContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductCacheRepository repository;

    public LastDownloadedProductContinuation(ProductCacheRepository repository, Continuation<? super LastDownloadedProductContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption for the repository method. That method's return
        // value, including the suspension marker, is passed out unchanged.
        this.label |= Integer.MIN_VALUE;
        return repository.getLastMyStuffDownloadedProductSuspend(this);
    }
}
