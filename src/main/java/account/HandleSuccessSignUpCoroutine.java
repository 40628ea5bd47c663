/*
 * Coroutine body that passes a sign-up result to SignUpFragment.handleSuccessSignUp. create copies
 * the fragment and the result into a fresh instance for each new continuation, and invoke runs
 * that copy straight away.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.model.SignUpResult;

public final class HandleSuccessSignUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpFragment owner;
    public final SignUpResult result;

    public HandleSuccessSignUpCoroutine(SignUpFragment signUpFragment, SignUpResult signUpResult, Continuation continuation) {
        super(2, continuation);
        this.owner = signUpFragment;
        this.result = signUpResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleSuccessSignUpCoroutine(this.owner, this.result, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((HandleSuccessSignUpCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends. It runs in one step and returns Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, before the fragment is called.
        ResultKt.throwOnFailure(obj);
        this.owner.handleSuccessSignUp(this.result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The untyped entry casts its arguments, so a first argument that is not a CoroutineScope
        // throws ClassCastException.
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
