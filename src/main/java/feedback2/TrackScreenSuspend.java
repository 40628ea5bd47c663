/*
 * A Kotlin suspend lambda that calls FeedbackViewModel.trackScreen once, finishes with Unit and
 * never suspends. invoke makes a fresh instance through create, then runs its body at once. create
 * ignores the scope value and keeps only the view model.
 */
package feedback2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackScreenSuspend extends SuspendLambda implements Function2 {
    public final FeedbackViewModel owner;

    public TrackScreenSuspend(FeedbackViewModel _owner, Continuation completion) {
        super(2, completion);
        owner = _owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result rethrows here, so trackScreen does not run.
        ResultKt.throwOnFailure(obj);
        owner.trackScreen();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new TrackScreenSuspend(owner, completion);
    }

    public java.lang.Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        TrackScreenSuspend suspendFun = (TrackScreenSuspend) this.create((Object) scope, (Continuation<?>) completion);
        return suspendFun.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
