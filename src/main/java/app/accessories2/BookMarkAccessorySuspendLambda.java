/*
 * Coroutine body that bookmarks one accessory through the AccessoryManager singleton. invoke
 * builds a fresh instance bound to the given continuation through create and runs invokeSuspend on
 * it at once. invokeSuspend rethrows a failed resumption result before doing any work, has no
 * suspension point and returns Unit.
 */
package app.accessories2;

import app.accessory.Accessory;

import app.accessory4.AccessoryManager;

import i10.Unit;
import i10.ResultKt;

import n10.Continuation;

import o10.IntrinsicsKt;

import p10.SuspendLambda;

import x40.CoroutineScope;

import z10.Function2;

public final class BookMarkAccessorySuspendLambda extends SuspendLambda implements Function2 {
    public final Accessory accessory;

    public BookMarkAccessorySuspendLambda(Accessory accessory, Continuation $completion) {
        super(2, $completion);
        this.accessory = accessory;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is not kept; only the captured accessory carries over to the new
        // instance.
        return new BookMarkAccessorySuspendLambda(this.accessory, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BookMarkAccessorySuspendLambda) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        AccessoryManager.INSTANCE.bookMarkAccessory(this.accessory);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
