/*
 * Resumes the repository's fetch of a product from the API after a suspension. It passes null for
 * all three arguments and itself as the continuation, then returns the suspension marker or the
 * boxed result.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import i10.w_2;

public final class ProductFromApiContinuation extends ContinuationImpl {
    public Object countryCode;
    /**
     * A second repository slot beside the final repository field. Nothing in this class assigns
     * it.
     */
    public ProductCacheRepository firstRepository;
    public int label;
    public Object modelIntegrationId;
    public Object productIntegrationId;
    public Object result;
    public final ProductCacheRepository repository;

    public ProductFromApiContinuation(ProductCacheRepository repository, Continuation<? super ProductFromApiContinuation> continuation) {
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
        productResult = repository.getProductFromApi_BWLJW6A(null, null, null, this);
        // The suspension marker is returned untouched, and a completed result is passed through
        // w_2.box_impl.
        if (productResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return productResult;
        }
        return w_2.box_impl(productResult);
    }
}
