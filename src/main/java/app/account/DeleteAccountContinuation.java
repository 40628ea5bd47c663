/*
 * Holds a suspended AccountRepositoryImpl.deleteAccount_gIAlu_s call; invokeSuspend re-enters that
 * method with this object and its saved fields.
 */
package app.account;

import app.result2.ApiResult;
import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.deleteAccount.
public final class DeleteAccountContinuation extends d_2 {


    public Object savedArg1;
    /**
     * Unlike the Object-typed saved fields, this one is typed as ApiResult, so only an ApiResult
     * can be kept here between suspensions.
     */
    public ApiResult savedResult;
    public Object savedArg4;
    public int label;
    public Object result;
    public final AccountRepositoryImpl service;
    public Object savedArg0;
    public Object savedArg3;
    public DeleteAccountContinuation(AccountRepositoryImpl repository, f_2<? super DeleteAccountContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit to label and leaves the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; only this object carries earlier values back in.
        result = this.service.deleteAccount_gIAlu_s(null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }
}
