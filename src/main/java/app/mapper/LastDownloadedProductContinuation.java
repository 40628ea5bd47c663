package app.mapper;

import p10.d_2;

import n10.f_2;

public final class LastDownloadedProductContinuation extends d_2 {
    public Object result;
    public int label;
    public final ProductCacheRepository repository;

    public LastDownloadedProductContinuation(ProductCacheRepository repository, f_2<? super LastDownloadedProductContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming, so the repository call reuses it; its
        // return value, suspension marker included, passes straight up.
        this.label |= Integer.MIN_VALUE;
        return repository.getLastMyStuffDownloadedProductSuspend(this);
    }
}
