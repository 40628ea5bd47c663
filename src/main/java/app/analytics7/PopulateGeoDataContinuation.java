/*
 * Continuation for AnalyticsProcessor.populateWithGeoDataIfNeeded$analytics_release, which keeps
 * that call's locals while it is suspended.
 */
package app.analytics7;

import app.analytics.db.AnalyticsEventEntity;

import a60.f0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PopulateGeoDataContinuation extends ContinuationImpl {
    /**
     * L$0 to L$2 keep the processor, the entity and an f0_2 value across the suspension.
     */
    public AnalyticsProcessor L$0;
    public AnalyticsEventEntity L$1;
    public f0_2 L$2;
    public Object result;
    public int label;
    public final AnalyticsProcessor this$0;

    public PopulateGeoDataContinuation(AnalyticsProcessor analyticsProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = analyticsProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, following Kotlin's resume convention, before re-entering with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.populateWithGeoDataIfNeeded$analytics_release(null, this);
    }
}
