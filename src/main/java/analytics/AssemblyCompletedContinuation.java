/*
 * Holds the paused state of the coordinator's assembly-completed handler so that it can resume
 * where it stopped. invokeSuspend records the resumed result and calls the handler again with this
 * object.
 */
package analytics;

import app.analytics.db.AssemblySessionEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssemblyCompletedContinuation extends ContinuationImpl {
    public AssemblySessionEntity L$0;
    public Object result;
    public int label;
    public final AssemblyAnalyticsCoordinator this$0;

    public AssemblyCompletedContinuation(AssemblyAnalyticsCoordinator assemblyAnalyticsCoordinator, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = assemblyAnalyticsCoordinator;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so the handler continues
        // from its saved step. Null replaces the event argument on that call.
        this.label |= Integer.MIN_VALUE;
        return AssemblyAnalyticsCoordinator._access$onAssemblyCompletedEvent(this.this$0, null, this);
    }
}
