/*
 * Coroutine body that logs an error and shows the default error dialog for the sign-up fragment's
 * activity. It runs in one step without suspending. create copies the error and the fragment into
 * a new instance for each continuation.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

import com.galvelio.mobile.utils.DialogUtils;

public final class LogAndShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final SignUpFragment owner;

    public LogAndShowErrorCoroutine(Throwable th, SignUpFragment signUpFragment, Continuation continuation) {
        super(2, continuation);
        this.error = th;
        this.owner = signUpFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LogAndShowErrorCoroutine(this.error, this.owner, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LogAndShowErrorCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        biltLogger.e(error);
        // The activity is read from the fragment when the body runs. getActivity returns null if
        // the fragment is detached at that moment.
        DialogUtils.INSTANCE.showDefaultError(this.owner.getActivity());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The untyped entry casts its arguments to CoroutineScope and Continuation, and a wrong
        // type throws ClassCastException.
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
