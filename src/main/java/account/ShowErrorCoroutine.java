package account;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggerImpl;
import app.crashreport.BiltLoggers;

import com.galvelio.mobile.utils.DialogUtils;

/**
 * Runs once on an error from sign-in without suspending. It restores the form, logs the error,
 * then shows the default error dialog.
 */
public final class ShowErrorCoroutine extends p10.n_2 implements z10.o_2 {
    public final Throwable error;
    public final SignInFragment owner;

    public ShowErrorCoroutine(SignInFragment paramFragment, Throwable th, n10.f_2 completion) {
        super(2, completion);
        this.owner = paramFragment;
        this.error = th;
    }

    @Override
    public final n10.f_2<i10.v0_2> create(Object obj, n10.f_2<?> continuation) {
        // Each start gets a fresh instance carrying the same fragment and error.
        return new ShowErrorCoroutine(this.owner, this.error, continuation);
    }

    public final Object invoke(x40.s0_2 scope, n10.f_2<? super i10.v0_2> continuation) {
        return ((ShowErrorCoroutine) create(scope, continuation)).invokeSuspend(i10.v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        SignInFragment fragment = this.owner;
        fragment.hideProgress();
        // Progress is hidden and fields re-enabled before the dialog, so the user can retry after
        // dismissing it.
        fragment.setFieldsEnabled(true);
        BiltLogger biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        ((BiltLoggerImpl) biltLogger).e(error);
        DialogUtils.INSTANCE.showDefaultError(fragment.getActivity());
        return i10.v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
