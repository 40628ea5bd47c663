/*
 * Coroutine body that passes a stored Throwable to the account settings presenter's
 * handleAccountError. The fragment and the error are captured at construction, and create rebuilds
 * an instance with the same pair for each launch.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HandleAccountErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountSettingsFragment view;

    public final Throwable error;

    /**
     * The error comes first and the fragment second; create passes its arguments in that order
     * when it copies the fields.
     */
    public HandleAccountErrorCoroutine(Throwable th, AccountSettingsFragment accountSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.view = accountSettingsFragment;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleAccountErrorCoroutine(this.error, this.view, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleAccountErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The presenter is fetched when the body runs, not at construction, so it is whatever
        // getPresenter returns at that moment.
        this.view.getPresenter().handleAccountError(this.error);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }
}
