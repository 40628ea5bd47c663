/*
 * A coroutine block, run with a boolean argument, that posts an event to the view model's events
 * LiveData: an EnabledEvent when the boolean is true, otherwise a OneShotAction. create copies the
 * boxed boolean into Z$0 on a fresh instance. invoke chains create and invokeSuspend, so each call
 * works on its own copy.
 */
package app.dialog.product;

import app.event.EnabledEvent;
import app.event.OneShotAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostBooleanStateSuspend extends SuspendLambda implements Function2 {
    public boolean Z$0;
    public final ProductDownloadViewModel this$0;

    public PostBooleanStateSuspend(ProductDownloadViewModel productDownloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PostBooleanStateSuspend postBooleanStateSuspend = new PostBooleanStateSuspend(this.this$0, continuation);
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null.
        postBooleanStateSuspend.Z$0 = ((Boolean) obj).booleanValue();
        return postBooleanStateSuspend;
    }

    public final Object invoke(boolean state, Continuation<? super Unit> continuation) {
        return ((PostBooleanStateSuspend) create(Boolean.valueOf(state), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean state = this.Z$0;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result is a failure, before any event is posted.
        ResultKt.throwOnFailure(obj);
        // Z$0 was read into a local before this point, so the branch uses the value create stored.
        if (state) {
            this.this$0.getEventsLiveData().postValue(new EnabledEvent());
        } else {
            this.this$0.getEventsLiveData().postValue(new OneShotAction());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object state, Object completion) {
        return invoke(((Boolean) state).booleanValue(), (Continuation) completion);
    }
}
