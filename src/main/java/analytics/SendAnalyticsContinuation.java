/*
 * Holds the paused state of the coordinator's interval-gated analytics send. When the awaited work
 * finishes, invokeSuspend stores its result and re-enters the send method with this object.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendAnalyticsContinuation extends ContinuationImpl {
    public AssemblyAnalyticsCoordinator L$0;
    public Object result;
    public int label;
    public final AssemblyAnalyticsCoordinator this$0;

    public SendAnalyticsContinuation(AssemblyAnalyticsCoordinator assemblyAnalyticsCoordinator, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = assemblyAnalyticsCoordinator;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so the send method takes the stored result and
        // continues from its recorded step rather than starting again.
        this.label |= Integer.MIN_VALUE;
        return AssemblyAnalyticsCoordinator._access$sendAnalyticsOverIntervalIfAllowed(this.this$0, this);
    }
}
