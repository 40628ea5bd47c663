/*
 * Suspended state for RegistrationViewModel's sendRegisterRequest: the saved state, the response
 * and the RegisterProduct, plus the last result and the resume label. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls back through the accessor with a null
 * argument and this object.
 */
package app.registration;

import app.registration4.RegisterProduct;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRegisterRequestContinuation extends ContinuationImpl {
    public Object state;
    public Object response;
    public RegisterProduct registration;
    public Object result;
    public int label;
    public final RegistrationViewModel viewModel;

    public SendRegisterRequestContinuation(RegistrationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return RegistrationViewModel._access$sendRegisterRequest(viewModel, null, this);
    }
}
