/*
 * Holds a suspended AccountRepositoryImpl.sendVerificationEmail_0E7RQCE call so invokeSuspend can
 * re-enter it with the two saved values.
 */
package app.account;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.sendVerificationEmail.
public final class SendVerificationEmailContinuation extends d_2 {

    public int label;
    public Object savedArg1;
    public Object result;
    public final AccountRepositoryImpl service;
    public Object savedArg0;
    public SendVerificationEmailContinuation(AccountRepositoryImpl repository, f_2<? super SendVerificationEmailContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the low bits for the method to read.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so only this object carries state into the call.
        result = this.service.sendVerificationEmail_0E7RQCE(null, null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }

}
