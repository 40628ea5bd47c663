/*
 * Coroutine body for a failed step in OneMoreThingDialog. It logs the stored Throwable and asks
 * DialogUtils to show the default error for the dialog's activity. The error and the dialog are
 * captured at construction and copied by create for each launch.
 */
package account;

import com.galvelio.mobile.utils.DialogUtils;
import app.crashreport.BiltLoggers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDefaultErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;

    public final OneMoreThingDialog fragment;

    public ShowDefaultErrorCoroutine(Throwable th, OneMoreThingDialog oneMoreThingDialog, Continuation continuation) {
        super(2, continuation);
        this.error = th;
        this.fragment = oneMoreThingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ShowDefaultErrorCoroutine(this.error, this.fragment, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowDefaultErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Logging comes before the dialog, so the error is recorded either way.
        BiltLoggers.getBiltLogger().e(error);
        // getActivity() is read when the body runs and returns null if the dialog is detached by
        // then; the value is passed on as is.
        DialogUtils.INSTANCE.showDefaultError(this.fragment.getActivity());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
