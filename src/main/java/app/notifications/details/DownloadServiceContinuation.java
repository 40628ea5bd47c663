/*
 * Holds resume state for a suspending call into the view model's start-downloading-service step.
 * invokeSuspend stores the incoming result and re-enters the accessor, passing itself as the
 * continuation.
 */
package app.notifications.details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadServiceContinuation extends ContinuationImpl {
    public int savedValue;
    public Object result;
    public int label;
    public final NotificationDetailsViewModel viewModel;

    public DownloadServiceContinuation(NotificationDetailsViewModel notificationDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = notificationDetailsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method that this is its own resumed
        // continuation, not a fresh caller's.
        this.label |= Integer.MIN_VALUE;
        return NotificationDetailsViewModel._access$onStartDownloadingService(this.viewModel, 0, this);
    }
}
