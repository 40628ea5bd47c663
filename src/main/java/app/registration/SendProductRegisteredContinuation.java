/*
 * Suspended state for RegistrationViewModel's sendProductRegisteredAnalytics, holding only the
 * last result and the resume label. invokeSuspend records the result, sets the sign bit of label
 * and re-enters the method through its accessor with this object.
 */
package app.registration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendProductRegisteredContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegistrationViewModel viewModel;

    public SendProductRegisteredContinuation(RegistrationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return RegistrationViewModel._access$sendProductRegisteredAnalytics(viewModel, this);
    }
}
