/*
 * Resumes the repository's product lookup by product integration id after a suspension. It passes
 * null for all three arguments and itself as the continuation, then returns the suspension marker
 * or the boxed result.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import i10.w_2;

public final class ProductByProductIdContinuation extends ContinuationImpl {
    /**
     * These named fields are never set in this class and keep their defaults unless other code
     * writes them.
     */
    public Object countryCode;
    public int label;
    public Object lookupKey;
    public Object modelIntegrationId;
    public Object productIntegrationId;
    public Object result;
    public final ProductCacheRepository repository;

    public ProductByProductIdContinuation(ProductCacheRepository repository, Continuation<? super ProductByProductIdContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object productResult;
        this.result = result;
        // The sign bit on label lets the repository method recognise this object as its own
        // resumed state.
        this.label |= Integer.MIN_VALUE;
        productResult = repository.getProductByProductIntegrationIdSuspend_BWLJW6A(null, null, null, this);
        // The suspension marker is returned untouched, and a completed result is passed through
        // w_2.box_impl.
        if (productResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return productResult;
        }
        return w_2.box_impl(productResult);
    }
}
