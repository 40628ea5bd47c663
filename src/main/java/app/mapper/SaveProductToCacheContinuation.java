/*
 * Resumes ProductCacheRepository.saveProductToCacheSuspend after a suspension, passing null, false
 * and itself as the continuation.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import api.dto.ProductDTO;

public final class SaveProductToCacheContinuation extends ContinuationImpl {
    /**
     * isRefresh, productId and productEntity keep their defaults unless other code sets them,
     * because the resume call passes false and null directly.
     */
    public boolean isRefresh;
    public int label;
    public Object productId;
    public ProductDTO productEntity;
    public Object result;
    public final ProductCacheRepository repository;

    public SaveProductToCacheContinuation(ProductCacheRepository repository, Continuation<? super SaveProductToCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, and the result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return repository.saveProductToCacheSuspend(null, false, this);
    }
}
