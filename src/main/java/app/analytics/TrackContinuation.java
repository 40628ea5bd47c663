/*
 * Holds the suspended state of AnalyticsTrackerImpl.logEvents: a saved value, the last result and
 * the resume label. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * logEvents with a null argument and this object as its continuation.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final AnalyticsTrackerImpl tracker;

    public TrackContinuation(AnalyticsTrackerImpl tracker, Continuation continuation) {
        super(continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return tracker.logEvents(null, this);
    }
}
