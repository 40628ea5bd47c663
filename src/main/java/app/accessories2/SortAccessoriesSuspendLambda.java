/*
 * Coroutine body that has the owning view model reload and sort its accessories from the cache
 * through the static _access$getAccessoriesFromCacheAndSort helper. invoke creates a fresh copy
 * bound to the caller's continuation and runs invokeSuspend straight away. A failed result is
 * rethrown before the reload, and the body returns Unit without suspending.
 */
package app.accessories2;

import i10.ResultKt;
import i10.Unit;

import n10.Continuation;

import o10.IntrinsicsKt;

import p10.SuspendLambda;

import x40.CoroutineScope;

import z10.Function2;

public final class SortAccessoriesSuspendLambda extends SuspendLambda implements Function2 {
    public final AccessoriesViewModel owner;

    public SortAccessoriesSuspendLambda(AccessoriesViewModel owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the owner is carried over; the value argument is not stored.
        return new SortAccessoriesSuspendLambda(this.owner, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SortAccessoriesSuspendLambda) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        AccessoriesViewModel._access$getAccessoriesFromCacheAndSort(this.owner);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
