/*
 * Coroutine body for an account settings error: it logs the stored Throwable and hides the
 * progress dialog. Unlike the logout and dismiss coroutines, it leaves the fragment open. The
 * error and the fragment are captured at construction and copied by create.
 */
package account;

import app.crashreport.BiltLoggers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogErrorAndHideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final AccountSettingsFragment view;

    public LogErrorAndHideProgressCoroutine(Throwable th, AccountSettingsFragment presenter, Continuation continuation) {
        super(2, continuation);
        this.error = th;
        this.view = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LogErrorAndHideProgressCoroutine(this.error, this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LogErrorAndHideProgressCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, before the log and the hide.
        ResultKt.throwOnFailure(result);
        // Logging comes first, so the error is recorded even if hiding the dialog throws.
        BiltLoggers.getBiltLogger().e(error);
        view.hideProgressDialog();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
