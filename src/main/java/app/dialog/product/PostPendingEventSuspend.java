/*
 * A coroutine block that posts its captured OneShotHandler to the view model's events LiveData;
 * its body matches PostEventSuspend step for step, so the two differ only in type. create passes
 * the same event and view model into a new instance with the given continuation. invoke runs that
 * instance's invokeSuspend without suspending.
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

public final class PostPendingEventSuspend extends SuspendLambda implements Function2 {
    public final OneShotHandler $event;
    public final ProductDownloadViewModel this$0;

    public PostPendingEventSuspend(ProductDownloadViewModel productDownloadViewModel, OneShotHandler oneShotHandler, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
        this.$event = oneShotHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostPendingEventSuspend(this.this$0, this.$event, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostPendingEventSuspend) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the failure held in result, if any, so the post is skipped.
        ResultKt.throwOnFailure(result);
        // postValue may be called from any thread; delivery to observers happens on the main
        // thread.
        this.this$0.getEventsLiveData().postValue(this.$event);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
