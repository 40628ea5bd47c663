/*
 * Coroutine body that ends a failed sign-up step. It makes the fragment cancelable, hides the
 * progress group, logs the error and shows the default error dialog. The activity is captured at
 * construction and carried through create, so the dialog uses that activity and not one read from
 * the fragment when the body runs.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvelio.mobile.utils.DialogUtils;
import com.galvelio.mobile.utils.ExtensionsKt;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

public final class ShowCancelableErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final Throwable error;
    public final SignUpFragment owner;

    public ShowCancelableErrorCoroutine(SignUpFragment paramFragment, Throwable th, FragmentActivity paramFragmentActivity, Continuation completion) {
        super(2, completion);
        this.owner = paramFragment;
        this.error = th;
        this.activity = paramFragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // All three captured values are copied into the new instance, so the activity given at
        // construction survives each create.
        return new ShowCancelableErrorCoroutine(this.owner, this.error, this.activity, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowCancelableErrorCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, before any UI change.
        ResultKt.throwOnFailure(obj);
        SignUpFragment fragment = this.owner;
        // Cancelable is set back to true first, before the progress group and the error steps.
        fragment.setCancelable(true);
        View progressBarGroup = fragment.getProgressBarGroup();
        // A null progress group is skipped, and the logging and the dialog still happen.
        if (progressBarGroup != null) {
            ExtensionsKt.makeGone(progressBarGroup);
        }
        BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        biltLogger.e(error);
        // Uses the activity captured at construction rather than calling fragment.getActivity.
        DialogUtils.INSTANCE.showDefaultError(this.activity);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
