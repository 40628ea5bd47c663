package app.mapper;

import p10.d_2;

import n10.f_2;

public final class LocalProductDboContinuation extends d_2 {
    public Object productDbo;
    public Object result;
    public int label;
    public final ProductCacheRepository repository;

    public LocalProductDboContinuation(ProductCacheRepository repository, f_2<? super LocalProductDboContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume so the repository call reuses this frame; productDbo holds
        // state between suspensions and the id is passed as null.
        this.label |= Integer.MIN_VALUE;
        return repository.getLocalProductDBOByProductIntegrationIdSuspend(null, this);
    }
}
