/*
 * Coroutine body for a failed logout: it logs the error and still refreshes the presenter's
 * post-logout data. It then tells the fragment about the failure and dismisses it. The error and
 * the fragment are captured at construction and copied by create.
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

public final class HandleLogoutErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;

    public final AccountSettingsFragment view;

    public HandleLogoutErrorCoroutine(Throwable th, AccountSettingsFragment accountSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.error = th;
        this.view = accountSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleLogoutErrorCoroutine(this.error, this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleLogoutErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, and it skips every step below, including the
        // log.
        ResultKt.throwOnFailure(result);
        // Logging comes first, so the error is recorded even if a later UI call throws.
        BiltLoggers.getBiltLogger().e(error);
        AccountSettingsFragment accountSettingsFragment = this.view;
        // This is the same presenter update that HandleLogoutSuccessCoroutine runs on success.
        accountSettingsFragment.getPresenter().updateDataAfterLogout();
        // errorAfterLogout takes the place of the success path's hideProgressDialog call; dismiss
        // comes last, after both updates.
        accountSettingsFragment.errorAfterLogout();
        accountSettingsFragment.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
