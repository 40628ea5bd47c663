/*
 * Holds the saved state of a suspended loadNotifications call: one argument, the last result and a
 * state label. invokeSuspend stores the result and calls loadNotifications again with this
 * continuation.
 */
package app.notifications;

import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object resultValue;
    public Object firstArg;
    public int stateLabel;

    public final NotificationRepository owner;

    public UpdateContinuation(NotificationRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The top bit of stateLabel is set just before re-entry, and the argument goes in as null.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.loadNotifications(null, this);
    }
}
