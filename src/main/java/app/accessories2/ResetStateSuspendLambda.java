/*
 * Coroutine body that resets the view model's state by handing an AccessoriesSwitchFunction built
 * with 20 to updateState. invoke goes through create, which copies the owner into a new instance
 * tied to the given continuation, then runs invokeSuspend directly. The body rethrows a failed
 * result first, never suspends and returns Unit.
 */
package app.accessories2;

import app.accessories.ui.AccessoriesSwitchFunction;

import i10.Unit;
import i10.ResultKt;

import n10.Continuation;

import o10.IntrinsicsKt;

import p10.SuspendLambda;

import x40.CoroutineScope;

import z10.Function2;

public final class ResetStateSuspendLambda extends SuspendLambda implements Function2 {
    public final AccessoriesViewModel owner;

    public ResetStateSuspendLambda(AccessoriesViewModel owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new ResetStateSuspendLambda(this.owner, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ResetStateSuspendLambda) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is thrown here, so updateState is not reached on failure.
        ResultKt.throwOnFailure($result);
        AccessoriesSwitchFunction resetUnaryFunction = new AccessoriesSwitchFunction(20);
        this.owner.updateState(resetUnaryFunction);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
