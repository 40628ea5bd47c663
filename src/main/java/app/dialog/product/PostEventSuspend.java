/*
 * A coroutine block that posts a caller-supplied OneShotHandler to the view model's events
 * LiveData, so it can carry any OneShotHandler subtype, such as the download events. create passes
 * the captured event on rather than copying it, so every instance built from one original posts
 * the same object.
 */
package app.dialog.product;

import app.event.OneShotHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostEventSuspend extends SuspendLambda implements Function2 {
    public final OneShotHandler $event;
    public final ProductDownloadViewModel this$0;

    public PostEventSuspend(ProductDownloadViewModel productDownloadViewModel, OneShotHandler oneShotHandler, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
        this.$event = oneShotHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostEventSuspend(this.this$0, this.$event, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostEventSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Unlike PostDefaultEventSuspend, this step creates no event; the same instance goes out
        // each time the block runs.
        this.this$0.getEventsLiveData().postValue(this.$event);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
