package app.xml;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for the loadString call; re-enters it with this continuation.
public final class LoadStringContinuation extends ContinuationImpl {
    /**
     * result holds the value resumed with; label records the suspension point.
     */
    public Object result;
    public int label;

    public LoadStringContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Other arguments are null; loadString is re-entered with this continuation and its
        // flagged label.
        return ResourceStrings._access$loadString(null, null, null, this);
    }
}
