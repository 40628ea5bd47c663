/*
 * Coroutine body that hands a SignUpResult to OneMoreThingDialog's handleSuccessSignUp. The dialog
 * and the result are fixed at construction, and create copies both into each new instance.
 */
package account;

import app.model.SignUpResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HandleSignUpSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OneMoreThingDialog fragment;

    /**
     * Holds the sign-up outcome, which is separate from the result parameter of invokeSuspend;
     * that parameter is the coroutine's resume value.
     */
    public final SignUpResult result;

    public HandleSignUpSuccessCoroutine(OneMoreThingDialog oneMoreThingDialog, SignUpResult result, Continuation continuation) {
        super(2, continuation);
        this.fragment = oneMoreThingDialog;
        this.result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleSignUpSuccessCoroutine(this.fragment, this.result, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleSignUpSuccessCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The this. qualifier is required because the parameter named result shadows the field;
        // without it the resume value would be passed instead.
        this.fragment.handleSuccessSignUp(this.result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
