/*
 * Coroutine body for a failed sign-in. It hides the progress indicator, enables the fields again,
 * logs the error and shows the default error dialog for the fragment's current activity. It runs
 * in one step, and create copies the fragment and the error into a new instance for each
 * continuation.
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

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final SignInFragment owner;

    public ShowErrorCoroutine(SignInFragment paramFragment, Throwable th, Continuation completion) {
        super(2, completion);
        this.owner = paramFragment;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ShowErrorCoroutine(this.owner, this.error, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowErrorCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, so in that case the progress and the fields
        // are not restored.
        ResultKt.throwOnFailure(obj);
        SignInFragment fragment = this.owner;
        fragment.hideProgress();
        // The fields are enabled again so the form can be resubmitted after the error.
        fragment.setFieldsEnabled(true);
        BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        biltLogger.e(error);
        // The activity is read at run time, and getActivity returns null for a detached fragment.
        DialogUtils.INSTANCE.showDefaultError(fragment.getActivity());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
