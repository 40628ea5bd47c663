package account;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggerImpl;
import app.crashreport.BiltLoggers;

import com.galvelio.mobile.utils.DialogUtils;

/**
 * Logs the sign-up error and shows the default error without touching progress or field state.
 */
public final class LogAndShowErrorCoroutine extends p10.n_2 implements z10.o_2 {
    public final Throwable error;
    public final SignUpFragment owner;

    public LogAndShowErrorCoroutine(Throwable th, SignUpFragment signUpFragment, n10.f_2 continuation) {
        super(2, continuation);
        this.error = th;
        this.owner = signUpFragment;
    }

    @Override
    public final n10.f_2<i10.v0_2> create(Object obj, n10.f_2<?> continuation) {
        return new LogAndShowErrorCoroutine(this.error, this.owner, continuation);
    }

    public final Object invoke(x40.s0_2 scope, n10.f_2<? super i10.v0_2> continuation) {
        return ((LogAndShowErrorCoroutine) create(scope, continuation)).invokeSuspend(i10.v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        BiltLogger biltLogger = BiltLoggers.getBiltLogger();
        Throwable error = this.error;
        ((BiltLoggerImpl) biltLogger).e(error);
        // getActivity() is read when this runs and is null if the fragment is detached by then.
        DialogUtils.INSTANCE.showDefaultError(this.owner.getActivity());
        return i10.v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
