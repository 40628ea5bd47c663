/*
 * Holds a suspended AccountRepositoryImpl.login_yxL6bBk call, with label, result and the saved
 * fields kept for invokeSuspend.
 */
package app.account;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.login.
public final class LoginContinuation extends d_2 {

    /**
     * Typed as AccountRepositoryImpl and kept apart from service, which is final and set only by
     * the constructor.
     */
    public AccountRepositoryImpl savedArg0;
    public Object result;
    public Object savedArg1;
    public Object savedArg6;
    public Object savedArg3;
    public Object savedArg2;
    public String savedString1;
    public int label;
    public final AccountRepositoryImpl service;
    public String savedString0;
    public LoginContinuation(AccountRepositoryImpl repository, f_2<? super LoginContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit to label and keeps its low bits for the re-entered method.
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments are null, so earlier values reach the call only through this
        // object.
        result = this.service.login_yxL6bBk(null, null, null, null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }
}
