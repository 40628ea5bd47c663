package app.mapper;

import p10.d_2;

import n10.f_2;

import api.dto.ProductDTO;

public final class SaveProductToCacheContinuation extends d_2 {
    public boolean isRefresh;
    public int label;
    public Object productId;
    public ProductDTO productEntity;
    public Object result;
    public final ProductCacheRepository repository;

    public SaveProductToCacheContinuation(ProductCacheRepository repository, f_2<? super SaveProductToCacheContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume so the save reuses this frame. The refresh flag is passed as
        // false; isRefresh keeps the real value between suspensions.
        this.label |= Integer.MIN_VALUE;
        return repository.saveProductToCacheSuspend(null, false, this);
    }
}
