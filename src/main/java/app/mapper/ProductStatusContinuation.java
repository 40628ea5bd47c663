package app.mapper;

import p10.d_2;

import n10.f_2;

public final class ProductStatusContinuation extends d_2 {
    public int label;
    public Object productStatus;
    public Object result;
    public final ProductCacheRepository repository;

    public ProductStatusContinuation(ProductCacheRepository repository, f_2<? super ProductStatusContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object productStatus) {
        // The resumed value is stored in productStatus, not result, so result stays null here.
        this.productStatus = productStatus;
        // The sign bit flags a resume so getProductStatus reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.getProductStatus(null, this);
    }
}
