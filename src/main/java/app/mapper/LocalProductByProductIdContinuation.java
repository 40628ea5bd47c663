/*
 * Resumes the repository's local product lookup by product integration id after a suspension,
 * feeding itself back as the continuation and handing out the result.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import i10.w_2;

public final class LocalProductByProductIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Never written here, and the resume call passes null as the id instead of reading this field.
     */
    public String productIntegrationId;
    public final ProductCacheRepository repository;

    public LocalProductByProductIdContinuation(ProductCacheRepository repository, Continuation<? super LocalProductByProductIdContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object productResult;
        this.result = result;
        // The sign bit on label tells the repository method that it is being resumed through this
        // object.
        this.label |= Integer.MIN_VALUE;
        productResult = repository.getLocalProductByProductIntegrationIdSuspend_gIAlu_s(null, this);
        // The suspension marker goes back unchanged so the caller suspends as well, and a finished
        // result is passed through w_2.box_impl.
        if (productResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return productResult;
        }
        return w_2.box_impl(productResult);
    }
}
