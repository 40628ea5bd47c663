/*
 * Coroutine body for a successful logout: it refreshes the presenter's data, hides the progress
 * dialog and dismisses the account settings fragment, in that order. The fragment is captured at
 * construction and copied into each instance by create.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HandleLogoutSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountSettingsFragment view;

    public HandleLogoutSuccessCoroutine(AccountSettingsFragment accountSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.view = accountSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleLogoutSuccessCoroutine(this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleLogoutSuccessCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, and none of the three steps runs.
        ResultKt.throwOnFailure(result);
        AccountSettingsFragment accountSettingsFragment = this.view;
        // The presenter update runs before the UI teardown, so it has finished by the time the
        // fragment is dismissed.
        accountSettingsFragment.getPresenter().updateDataAfterLogout();
        accountSettingsFragment.hideProgressDialog();
        accountSettingsFragment.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
