/*
 * Holds the suspended state of ProductCacheRepository's handle-and-return-product-result call and
 * resumes that call when the awaited value arrives. Resuming stores the value, marks label, and
 * re-enters the repository through its static accessor with this object as the continuation.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import i10.w_2;

import app.result2.ApiResult;

public final class HandleProductResultContinuation extends ContinuationImpl {
    /**
     * None of the fields other than result and label is set in this class, so they keep their
     * defaults unless other code writes them.
     */
    public ApiResult cacheEntry;
    public Object countryCode;
    public int label;
    public Object lookupKey;
    public Object modelIntegrationId;
    public Object productIntegrationId;
    public Object result;
    public final ProductCacheRepository repository;

    public HandleProductResultContinuation(ProductCacheRepository repository, Continuation<? super HandleProductResultContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object accessHandleAndReturnProductResult;
        this.result = result;
        // Setting the sign bit flags label so the repository method can tell it is being resumed
        // through its own continuation and not called fresh.
        this.label |= Integer.MIN_VALUE;
        accessHandleAndReturnProductResult = ProductCacheRepository._access$handleAndReturnProductResult_0E7RQCE(this.repository, null, null, this);
        // The suspension marker is returned untouched so the caller suspends too. Any other value
        // is passed through w_2.box_impl before it is returned.
        if (accessHandleAndReturnProductResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return accessHandleAndReturnProductResult;
        }
        return w_2.box_impl(accessHandleAndReturnProductResult);
    }
}
