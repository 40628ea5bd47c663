/*
 * Coroutine body that asks the account settings presenter to refresh its data after a delete. The
 * fragment is captured at construction and create copies it into each new instance; invoke runs
 * the body once with Unit.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateAfterDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountSettingsFragment view;

    public UpdateAfterDeleteCoroutine(AccountSettingsFragment accountSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.view = accountSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new UpdateAfterDeleteCoroutine(this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateAfterDeleteCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, so the refresh is skipped.
        ResultKt.throwOnFailure(result);
        // The presenter is looked up from the fragment when the body runs rather than being stored
        // here.
        this.view.getPresenter().updateDataAfterDelete();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
