package app.mapper;

import p10.d_2;

import n10.f_2;

import o10.i_2;

import i10.w_2;

public final class UpdateRoamingReceiptsContinuation extends d_2 {
    public int label;
    public Object result;
    public final ProductCacheRepository repository;

    public UpdateRoamingReceiptsContinuation(ProductCacheRepository repository, f_2<? super UpdateRoamingReceiptsContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object updateResult;
        this.result = result;
        // The sign bit flags a resume so the update reuses this frame. The 0 and false arguments
        // are placeholders on this path.
        this.label |= Integer.MIN_VALUE;
        updateResult = repository.updateHasRoamingReceipts_0E7RQCE(0, false, this);
        // A suspension marker goes back up unwrapped so the caller suspends too; only a finished
        // value is boxed.
        if (updateResult == i_2.getCOROUTINE_SUSPENDED()) {
            return updateResult;
        }
        return w_2.box_impl(updateResult);
    }
}
