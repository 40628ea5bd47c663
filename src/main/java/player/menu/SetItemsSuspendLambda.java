/*
 * Coroutine body that publishes a list of menu items as the new value of the menu view model's
 * state flow, in one step without suspending. Collectors then receive the list, unless it equals
 * the current value, which StateFlow does not emit again.
 */
package player.menu;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SetItemsSuspendLambda extends SuspendLambda implements Function2 {

    public final MenuMoreViewModel viewModel;

    public final List items;

    public SetItemsSuspendLambda(MenuMoreViewModel menuMoreViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = menuMoreViewModel;
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Each launch copies the view model and the list into a new instance bound to the new
        // continuation.
        return new SetItemsSuspendLambda(this.viewModel, this.items, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetItemsSuspendLambda)
                create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in by the resume value is rethrown before the flow is touched.
        ResultKt.throwOnFailure(obj);
        ((StateFlowImpl) this.viewModel.menuMoreStateFlow).setValue(this.items);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
