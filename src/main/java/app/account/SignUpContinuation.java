/*
 * Holds a suspended AccountRepositoryImpl.signUp_bMdYcbs call, keeping label, result and six saved
 * values on this object for invokeSuspend.
 */
package app.account;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.signUp.
public final class SignUpContinuation extends d_2 {

    public int label;
    public Object result;
    public Object savedArg0;
    public Object savedArg5;
    public Object savedArg1;
    public Object savedArg2;
    public final AccountRepositoryImpl service;
    public Object savedArg4;
    public Object savedArg3;

    public SignUpContinuation(AccountRepositoryImpl repository, f_2<? super SignUpContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds only the sign bit to label; its low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        // All six leading arguments are null, so earlier values reach the call only through this
        // object.
        result = this.service.signUp_bMdYcbs(null, null, null, null, null, null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }

}
