/*
 * Holds a suspended AccountRepositoryImpl.checkUserSession_gIAlu_s call, keeping label, result and
 * one saved value across suspensions for invokeSuspend to re-enter with.
 */
package app.account;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.checkUserSession.
public final class CheckUserSessionContinuation extends d_2 {

    public int label;
    public Object result;
    public Object savedArg0;
    public final AccountRepositoryImpl service;
    public CheckUserSessionContinuation(AccountRepositoryImpl repository, f_2<? super CheckUserSessionContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is added; the low bits stay as the method last left them.
        this.label |= Integer.MIN_VALUE;
        // The leading argument is null, so earlier values come only from this object.
        result = this.service.checkUserSession_gIAlu_s(null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }
}
