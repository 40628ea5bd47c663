/*
 * Holds the suspended state of a registerProduct_BWLJW6A call on a RegistrationRepositoryImpl:
 * three spilled fields, the last resumed value and a label. On resume, invokeSuspend stores the
 * incoming value and marks the label. It then calls the repository method again with three null
 * arguments and this object.
 */
package app.registration3;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

public final class RegisterProductContinuation extends d_2 {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object result;
    public int label;

    public final RegistrationRepositoryImpl repository;
    
    public RegisterProductContinuation(RegistrationRepositoryImpl repository, f_2<? super RegisterProductContinuation> continuation) {
        super((f_2) continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the callee reuses it
        label |= Integer.MIN_VALUE;
        Object result = this.repository.registerProduct_BWLJW6A(null, null, null, this);
        // If the call returns the i_2.getCOROUTINE_SUSPENDED() marker, the marker is returned
        // unchanged; otherwise the value goes through w_2.box_impl.
        if(result == i_2.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return w_2.box_impl(result);
    }
}
