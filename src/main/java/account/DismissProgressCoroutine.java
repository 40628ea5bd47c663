/*
 * Coroutine body that hides the account settings fragment's progress dialog and then dismisses the
 * fragment. The fragment is captured at construction and handed to each copy made by create.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountSettingsFragment view;

    public DismissProgressCoroutine(AccountSettingsFragment presenter, Continuation continuation) {
        super(2, continuation);
        this.view = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DismissProgressCoroutine(this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DismissProgressCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, before either UI call runs.
        ResultKt.throwOnFailure(result);
        AccountSettingsFragment accountSettingsFragment = this.view;
        // Progress is hidden first and the fragment dismissed second. The body has no suspension
        // point, so both happen in the same step.
        accountSettingsFragment.hideProgressDialog();
        accountSettingsFragment.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
