/*
 * Holds a suspended AccountRepositoryImpl.resetPassword call, with label, result and two saved
 * values, for invokeSuspend.
 */
package app.account;

import n10.f_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.resetPassword.
public final class ResetPasswordContinuation extends d_2 {

    public Object result;
    public int label;
    public Object savedArg0;
    public Object savedArg1;
    public final AccountRepositoryImpl service;
    public ResetPasswordContinuation(AccountRepositoryImpl repository, f_2<? super ResetPasswordContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        // The repository's return value goes back unchanged, with no suspension check and no
        // boxing.
        return this.service.resetPassword(null, null, this);
    }
}
