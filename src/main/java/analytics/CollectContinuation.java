/*
 * Holds the paused state of AnalyticsEventCollector.emit, including a ComponentErrorHandler and a
 * String kept across a suspension. On resumption it stores the result, flags label and calls emit
 * again with itself.
 */
package analytics;

import errorhandling.ComponentErrorHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectContinuation extends ContinuationImpl {
    public ComponentErrorHandler L$0;
    public String L$1;
    public Object result;
    public int label;
    public final AnalyticsEventCollector this$0;

    public CollectContinuation(AnalyticsEventCollector analyticsEventCollector, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = analyticsEventCollector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit of label tells emit that this is a resumed call rather than a new one. That
        // is why null can be passed for the emitted value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
