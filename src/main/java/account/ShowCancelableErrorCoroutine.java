package account;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvelio.mobile.utils.DialogUtils;
import com.galvelio.mobile.utils.ExtensionsKt;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggerImpl;
import app.crashreport.BiltLoggers;

/**
 * Error path for sign-up. It makes the fragment cancelable again, hides progress, logs, and shows
 * the default error.
 */
public final class ShowCancelableErrorCoroutine extends p10.n_2 implements z10.o_2 {
    public final FragmentActivity activity;
    public final Throwable error;
    public final SignUpFragment owner;

    public ShowCancelableErrorCoroutine(SignUpFragment paramFragment, Throwable th, FragmentActivity paramFragmentActivity, n10.f_2 completion) {
        super(2, completion);
        this.owner = paramFragment;
        this.error = th;
        this.activity = paramFragmentActivity;
    }

    @Override
    public final n10.f_2<i10.v0_2> create(Object obj, n10.f_2<?> continuation) {
        return new ShowCancelableErrorCoroutine(this.owner, this.error, this.activity, continuation);
    }

    public final Object invoke(x40.s0_2 scope, n10.f_2<? super i10.v0_2> continuation) {
        return ((ShowCancelableErrorCoroutine) create(scope, continuation)).invokeSuspend(i10.v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        SignUpFragment fragment = this.owner;
        fragment.setCancelable(true);
        View progressBarGroup = fragment.getProgressBarGroup();
        // The progress group may be null. Then only the cancelable flag, the log and the dialog
        // apply.
        if (progressBarGroup != null) {
            ExtensionsKt.makeGone(progressBarGroup);
        }
        BiltLogger biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        ((BiltLoggerImpl) biltLogger).e(error);
        // Uses the activity captured at launch rather than fragment.getActivity(), which is null
        // once the fragment is detached.
        DialogUtils.INSTANCE.showDefaultError(this.activity);
        return i10.v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
