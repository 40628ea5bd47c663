/*
 * Holds the saved state of a suspended updateNotifications call, keeping a WorkJob reference
 * beside the last result and state label. When resumed, it stores the result and re-enters the
 * repository through its static access method.
 */
package app.notifications;

import app.norrovik.WorkJob;
import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

public final class UpdateNotificationsContinuation extends ContinuationImpl {
    public Object resultValue;
    public WorkJob jobRef;
    public int stateLabel;

    public final NotificationRepository owner;

    public UpdateNotificationsContinuation(NotificationRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the top bit of stateLabel before calling back into the repository.
        this.stateLabel |= Integer.MIN_VALUE;
        return NotificationRepository._access$updateNotifications(this.owner, this);
    }
}
