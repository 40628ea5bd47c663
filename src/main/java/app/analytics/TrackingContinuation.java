/*
 * Carries the suspended state of AnalyticsTrackerImpl.track: the phase, tracking result, action,
 * event label, accessory and step params kept between steps. When resumed, invokeSuspend records
 * the result and sets the sign bit of label, leaving its low bits intact. It then calls track
 * again with null arguments and this object as its continuation.
 */
package app.analytics;

import app.accessory.Accessory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PatPhase product;
    public PatTrackingResult category;
    public Object action;
    public String eventLabel;
    public Accessory accessory;
    public StepAnalyticParams params;
    public final AnalyticsTrackerImpl tracker;

    public TrackingContinuation(AnalyticsTrackerImpl tracker, Continuation continuation) {
        super(continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return tracker.track(null, null, null, null, null, null, this);
    }
}
