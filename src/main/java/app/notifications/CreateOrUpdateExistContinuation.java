/*
 * Holds the saved state of a suspended NotificationRepository createOrUpdateExist call: its three
 * arguments, the last result and a state label. On resumption, invokeSuspend stores the incoming
 * result and re-enters the repository through its static access method.
 */
package app.notifications;

import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

public final class CreateOrUpdateExistContinuation extends ContinuationImpl {
    public Object resultValue;
    public Object contextArg;
    public Object productArg;
    public Object notificationArg;
    public int stateLabel;

    public final NotificationRepository owner;

    public CreateOrUpdateExistContinuation(NotificationRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The top bit of stateLabel is set before re-entry, and the argument is passed as null.
        // This object carries the saved values.
        this.stateLabel |= Integer.MIN_VALUE;
        return NotificationRepository._access$createOrUpdateExist(this.owner, null, this);
    }
}
