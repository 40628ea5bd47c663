/*
 * Holds the paused state of ProcedureViewModel's step analytic parameter builder, including two
 * ints and three references kept across a suspension. invokeSuspend stores the result, flags label
 * and re-enters the builder with this object.
 */
package app.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StepAnalyticParamsContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public String L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ProcedureViewModel this$0;

    public StepAnalyticParamsContinuation(ProcedureViewModel procedureViewModel, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = procedureViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and the two zeros replace the builder's arguments. With label's sign bit set,
        // the builder resumes from its saved state instead of using them.
        return ProcedureViewModel._access$generateStepAnalyticParams(this.this$0, null, 0, 0, this);
    }
}
