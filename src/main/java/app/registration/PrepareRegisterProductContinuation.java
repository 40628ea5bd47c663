/*
 * Runs RegistrationViewModel's prepareRegisterProduct for one form state as a coroutine body and
 * returns the RegisterProduct it builds. The view model and form are fixed at construction. create
 * makes a fresh copy bound to each completion, and invoke runs that copy straight away.
 */
package app.registration;

import app.registration4.RegisterProduct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import registration.form.RegistrationFormState;

/**
 * Coroutine body that builds a RegisterProduct from the form state in a single step with no
 * suspension point.
 */
public final class PrepareRegisterProductContinuation extends SuspendLambda implements Function2 {
    public final RegistrationViewModel viewModel;
    public final RegistrationFormState form;

    public PrepareRegisterProductContinuation(RegistrationViewModel viewModel, RegistrationFormState form, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.form = form;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new PrepareRegisterProductContinuation(viewModel, form, completion);
    }

    /**
     * The scope is handed to create but not kept, so only the view model and form reach the body.
     */
    public final Object invoke(CoroutineScope scope, Continuation<? super RegisterProduct> completion) {
        return ((PrepareRegisterProductContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so prepareRegisterProduct runs only on a successful
        // resume.
        ResultKt.throwOnFailure(result);
        return RegistrationViewModel._access$prepareRegisterProduct(viewModel, form);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
