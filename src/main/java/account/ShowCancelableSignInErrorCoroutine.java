/*
 * Runs the sign-in failure handling as a SuspendLambda subclass. create copies the captured
 * fragment, throwable and activity into a fresh instance, and invoke starts that instance with
 * Unit. invokeSuspend then does all the work in one pass without suspending.
 */
package account;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.galvelio.mobile.utils.DialogUtils;
import com.galvelio.mobile.utils.ExtensionsKt;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Error path of sign-in. It undoes ShowProgressGroupCoroutine by making the fragment cancelable
 * again and hiding the group. It then logs the throwable and shows the default error on the given
 * activity.
 */
public final class ShowCancelableSignInErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public ShowCancelableSignInErrorCoroutine(SignInFragment p1, Throwable p2, FragmentActivity activity, Continuation completion) {
        super(2, completion);
        this.dialog = p1;
        this.th = p2;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ShowCancelableSignInErrorCoroutine(this.dialog, this.th, this.$activity, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowCancelableSignInErrorCoroutine)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // A resume value that carries a failure is rethrown here, before any view is touched.
        ResultKt.throwOnFailure($result);

        // Cancel is restored even when the fragment has no progress group.
        this.dialog.setCancelable(true);
        Group progressBarGroup = this.dialog.getProgressBarGroup();

        if (progressBarGroup != null) {
            ExtensionsKt.makeGone(progressBarGroup);
        }

        // The error dialog shown next uses the activity captured when this instance was created,
        // not one read from the fragment now.
        BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
        biltLogger.e(this.th);
        DialogUtils.INSTANCE.showDefaultError($activity);

        // Returning Unit rather than COROUTINE_SUSPENDED tells the caller that the body finished
        // within this call.
        return Unit.INSTANCE;
    }

    public final SignInFragment dialog;

    public final Throwable th;

    public final FragmentActivity $activity;
}
