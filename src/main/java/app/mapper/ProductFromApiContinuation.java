package app.mapper;

import p10.d_2;

import n10.f_2;

import o10.i_2;

import i10.w_2;

public final class ProductFromApiContinuation extends d_2 {
    public Object countryCode;
    public ProductCacheRepository firstRepository;
    public int label;
    public Object modelIntegrationId;
    public Object productIntegrationId;
    public Object result;
    public final ProductCacheRepository repository;

    public ProductFromApiContinuation(ProductCacheRepository repository, f_2<? super ProductFromApiContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object productResult;
        this.result = result;
        // The sign bit flags a resume so the call reuses this frame. All three arguments are null;
        // countryCode and both integration id fields hold the values.
        this.label |= Integer.MIN_VALUE;
        productResult = repository.getProductFromApi_BWLJW6A(null, null, null, this);
        // A suspension marker goes back up unwrapped so the caller suspends too; only a finished
        // value is boxed.
        if (productResult == i_2.getCOROUTINE_SUSPENDED()) {
            return productResult;
        }
        return w_2.box_impl(productResult);
    }
}
