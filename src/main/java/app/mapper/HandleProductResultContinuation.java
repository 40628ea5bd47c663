package app.mapper;

import p10.d_2;

import n10.f_2;

import o10.i_2;

import i10.w_2;

import app.result2.ApiResult;

public final class HandleProductResultContinuation extends d_2 {
    public ApiResult cacheEntry;
    public Object countryCode;
    public int label;
    public Object lookupKey;
    public Object modelIntegrationId;
    public Object productIntegrationId;
    public Object result;
    public final ProductCacheRepository repository;

    public HandleProductResultContinuation(ProductCacheRepository repository, f_2<? super HandleProductResultContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object accessHandleAndReturnProductResult;
        this.result = result;
        // The sign bit flags a resume so the handler reuses this frame. The static accessor takes
        // the repository explicitly, and both value arguments are null; cacheEntry and the key
        // fields hold them.
        this.label |= Integer.MIN_VALUE;
        accessHandleAndReturnProductResult = ProductCacheRepository._access$handleAndReturnProductResult_0E7RQCE(this.repository, null, null, this);
        // A suspension marker goes back up unwrapped so the caller suspends too; only a finished
        // value is boxed.
        if (accessHandleAndReturnProductResult == i_2.getCOROUTINE_SUSPENDED()) {
            return accessHandleAndReturnProductResult;
        }
        return w_2.box_impl(accessHandleAndReturnProductResult);
    }
}
