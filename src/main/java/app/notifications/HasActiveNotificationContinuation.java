/*
 * Holds the saved state of a suspended hasActiveNotificationForProduct call: an int argument, a
 * NotificationType, the last result and a state label. On resumption, invokeSuspend stores the
 * result and calls the repository again.
 */
package app.notifications;

import pd.NotificationType;
import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

public final class HasActiveNotificationContinuation extends ContinuationImpl {
    public Object resultValue;
    public int productArg;
    public NotificationType productValue;
    public int stateLabel;

    public final NotificationRepository owner;

    public HasActiveNotificationContinuation(NotificationRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the top bit of the label, then re-enters with 0 and null as arguments and this
        // object as the continuation.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.hasActiveNotificationForProduct(0, null, this);
    }
}
