/*
 * Suspend lambda that receives each DownloadServiceState and, when its start flag is set, asks the
 * owning NotificationsListFragment to start the downloading service with that state. create makes
 * a fresh instance for each value and stores the value in L$0. invoke then runs that instance's
 * body at once, which finishes in a single step and returns Unit.
 */
package app.notifications2;

import app.notification.DownloadServiceState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StartDownloadingCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the DownloadServiceState for this run. create sets it before invokeSuspend reads it.
     */
    public Object L$0;
    public final NotificationsListFragment this$0;

    public StartDownloadingCollector(NotificationsListFragment notificationsListFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = notificationsListFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartDownloadingCollector startDownloadingCollector = new StartDownloadingCollector(this.this$0, continuation);
        // A new instance per value keeps L$0 separate for each collected state.
        startDownloadingCollector.L$0 = obj;
        return startDownloadingCollector;
    }

    public final Object invoke(DownloadServiceState downloadServiceState, Continuation<? super Unit> continuation) {
        return ((StartDownloadingCollector) create(downloadServiceState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DownloadServiceState downloadServiceState = (DownloadServiceState) this.L$0;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumption carried a failure, it is rethrown before any state is acted on.
        ResultKt.throwOnFailure(obj);
        // States with start false are ignored, so the service is started only when the state asks
        // for it.
        if (downloadServiceState.getStart()) {
            this.this$0.startDownloadingService(downloadServiceState);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((DownloadServiceState) obj, (Continuation) obj2);
    }
}
