package app.mapper;

import p10.d_2;

import n10.f_2;

import o10.i_2;

import i10.w_2;

public final class LocalProductByProductIdContinuation extends d_2 {
    public Object result;
    public int label;
    public String productIntegrationId;
    public final ProductCacheRepository repository;

    public LocalProductByProductIdContinuation(ProductCacheRepository repository, f_2<? super LocalProductByProductIdContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object productResult;
        this.result = result;
        // The sign bit flags a resume so the call below reuses this frame. The id is passed as
        // null; the frame keeps it in productIntegrationId.
        this.label |= Integer.MIN_VALUE;
        productResult = repository.getLocalProductByProductIntegrationIdSuspend_gIAlu_s(null, this);
        // A suspension marker goes back up unwrapped so the caller suspends too; only a finished
        // value is boxed.
        if (productResult == i_2.getCOROUTINE_SUSPENDED()) {
            return productResult;
        }
        return w_2.box_impl(productResult);
    }
}
