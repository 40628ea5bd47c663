/*
 * A coroutine block that posts a fresh OneShotAction to the view model's events LiveData, the same
 * event type PostBooleanStateSuspend posts for false. It captures only the view model. create
 * discards its argument and builds a new instance, and invoke runs it straight through without
 * suspending.
 */
package app.dialog.product;

import app.event.OneShotAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostDefaultEventSuspend extends SuspendLambda implements Function2 {
    public final ProductDownloadViewModel this$0;

    public PostDefaultEventSuspend(ProductDownloadViewModel productDownloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostDefaultEventSuspend(this.this$0, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostDefaultEventSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure in the resumed result is thrown here and the post is skipped.
        ResultKt.throwOnFailure(obj);
        // A new OneShotAction is made on each run, so each post carries its own event object.
        this.this$0.getEventsLiveData().postValue(new OneShotAction());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
