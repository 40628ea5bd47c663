/*
 * Runs once per emitted download-service state as a suspending two-argument function. It asks the
 * fragment to start the download service only when that state's start flag is set. create copies
 * the lambda with the emitted value stored in emittedState, and invoke runs that copy straight
 * through.
 */
package app.notifications.details;

import app.notification.DownloadServiceState;

import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartDownloadCollector extends SuspendLambda implements Function2 {
    public Object emittedState;
    public final NotificationDetailsFragment fragment;

    public StartDownloadCollector(NotificationDetailsFragment notificationDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = notificationDetailsFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartDownloadCollector startDownloadCollector = new StartDownloadCollector(this.fragment, continuation);
        // Each call works on a fresh copy holding its own value, so the receiver's emittedState is
        // never overwritten.
        startDownloadCollector.emittedState = obj;
        return startDownloadCollector;
    }

    public final Object invoke(DownloadServiceState downloadServiceState, Continuation<? super Unit> continuation) {
        return ((StartDownloadCollector)create(downloadServiceState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        DownloadServiceState downloadServiceState = (DownloadServiceState)this.emittedState;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed prior result is rethrown before any work is done. The body has no suspension
        // point, so it always finishes within a single call and returns Unit.
        ResultKt.throwOnFailure(obj);
        if (downloadServiceState.getStart()) {
            this.fragment.startDownloadingService(downloadServiceState);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object continuation) {
        return invoke((DownloadServiceState) obj, (Continuation) continuation);
    }
}
