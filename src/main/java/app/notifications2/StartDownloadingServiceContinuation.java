/*
 * Holds the suspension state for NotificationViewModel's start-downloading-service step. It keeps
 * the pending label, the last resumed result and an int kept across the suspension. On resumption
 * it hands itself back to that step so the step can continue from the stored label.
 */
package app.notifications2;

public final class StartDownloadingServiceContinuation extends p10.d_2 {
    /**
     * An int value kept across a suspension point.
     */
    public int savedInt;
    public int label;
    public Object result;
    public final NotificationViewModel owner;

    public StartDownloadingServiceContinuation(NotificationViewModel notificationViewModel, n10.f_2 continuation) {
        super(continuation);
        this.owner = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so the callee can read it from this object.
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // This object is passed back as the continuation, so the owner's method reads label and
        // result from here.
        return NotificationViewModel._access$onStartDownloadingService(this.owner, 0, this);
    }
}
