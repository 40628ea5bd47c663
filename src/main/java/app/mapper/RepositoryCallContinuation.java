package app.mapper;

import p10.d_2;

import n10.f_2;

public final class RepositoryCallContinuation extends d_2 {
    public Object firstArg;
    public int label;
    public Object result;
    public Object secondArg;
    public final ProductCacheRepository repository;

    public RepositoryCallContinuation(ProductCacheRepository repository, f_2<? super RepositoryCallContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume so saveProductWithImages reuses this frame; both arguments
        // are null and firstArg and secondArg hold them.
        this.label |= Integer.MIN_VALUE;
        return repository.saveProductWithImages(null, null, this);
    }
}
