/*
 * Resumes ProductCacheRepository.updateHasRoamingReceipts after a suspension, passing 0, false and
 * itself as the continuation, and boxes any completed result.
 */
package app.mapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import i10.w_2;

public final class UpdateRoamingReceiptsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductCacheRepository repository;

    public UpdateRoamingReceiptsContinuation(ProductCacheRepository repository, Continuation<? super UpdateRoamingReceiptsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object updateResult;
        this.result = result;
        // The sign bit on label lets the repository method recognise this object as its own
        // resumed state.
        this.label |= Integer.MIN_VALUE;
        updateResult = repository.updateHasRoamingReceipts_0E7RQCE(0, false, this);
        // The suspension marker goes back untouched so the caller suspends too. Otherwise the
        // result is passed through w_2.box_impl.
        if (updateResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return updateResult;
        }
        return w_2.box_impl(updateResult);
    }
}
