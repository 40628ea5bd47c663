/*
 * Suspended state for RegistrationViewModel's updateModelNumberField. It keeps the form, the
 * current field and the list of updated fields between suspensions, along with the last result and
 * the resume label. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * through the accessor with a null argument and this object.
 */
package app.registration;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import registration.form.RegistrationFormState;

public final class UpdateModelNumberContinuation extends ContinuationImpl {
    public RegistrationFormState form;
    public Object field;
    public ArrayList updatedFields;
    public Object result;
    public int label;
    public final RegistrationViewModel viewModel;

    public UpdateModelNumberContinuation(RegistrationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return RegistrationViewModel._access$updateModelNumberField(viewModel, null, this);
    }
}
