/*
 * Holds a suspended AccountRepositoryImpl.changeUserData_yxL6bBk call. The label, result and saved
 * fields stay on this object between suspensions, and invokeSuspend re-enters that method with it.
 */
package app.account;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

// Suspended-call state of AccountRepositoryImpl.changeUserData.
public final class ChangeUserDataContinuation extends d_2 {

    public String savedArg2;
    public Object savedArg5;
    public int label;
    public Object result;
    public final AccountRepositoryImpl service;
    public Object savedArg3;
    public Object savedArg0;
    public Object savedArg4;
    public String savedArg1;
    public ChangeUserDataContinuation(AccountRepositoryImpl repository, f_2<? super ChangeUserDataContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, so the re-entered method gets the
        // earlier label value plus that flag.
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments are null, so only this object's fields carry earlier values
        // into the call.
        result = this.service.changeUserData_yxL6bBk(null, null, null, null, this);
        return result == i_2.getCOROUTINE_SUSPENDED() ? result : w_2.box_impl(result);
    }
}
