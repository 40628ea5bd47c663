/*
 * Holds the paused state of GeoDataCollector.emit. When resumed, it stores the result and calls
 * emit again with this object.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GeoDataCollector this$0;

    public StateFlowContinuation(GeoDataCollector geoDataCollector, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = geoDataCollector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // With label's sign bit set, emit treats the call as a resumption, and the null value
        // argument goes unused.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
