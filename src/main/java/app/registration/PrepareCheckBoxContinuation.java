/*
 * Keeps the suspended state of RegistrationViewModel's prepareCheckBoxStates: the input and
 * updated state lists, the last result and the resume label. invokeSuspend stores the result, sets
 * the sign bit of label and re-enters the method through its accessor with this object as the
 * continuation.
 */
package app.registration;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareCheckBoxContinuation extends ContinuationImpl {
    public List states;
    public List updatedStates;
    public Object result;
    public int label;
    public final RegistrationViewModel viewModel;

    public PrepareCheckBoxContinuation(RegistrationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return RegistrationViewModel._access$prepareCheckBoxStates(viewModel, this);
    }
}
