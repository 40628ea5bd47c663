/*
 * Wraps one call to the forgot-password fragment's checkResetPassword in a Kotlin coroutine body
 * so it can be launched on a scope. The fragment and the reset result are captured at
 * construction, and create copies them into each new instance. The body has no suspension point,
 * so a run finishes in one step and returns Unit.
 */
package account;

import app.model.PasswordResetResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckResetPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ForgotPasswordFragment presenter;

    public final PasswordResetResult request;

    public CheckResetPasswordCoroutine(ForgotPasswordFragment forgotPasswordFragment, PasswordResetResult passwordResetResult, Continuation continuation) {
        super(2, continuation);
        presenter = forgotPasswordFragment;
        request = passwordResetResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CheckResetPasswordCoroutine(presenter, request, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CheckResetPasswordCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, and checkResetPassword is then
        // skipped.
        ResultKt.throwOnFailure(obj);
        presenter.checkResetPassword(request);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
