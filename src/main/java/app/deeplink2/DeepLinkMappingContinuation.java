/*
 * Holds suspended state for getDeepLingMapping: label is the resume point, L$0 a saved local, and
 * result the value delivered on resume.
 */
package app.deeplink2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeepLinkMappingContinuation extends ContinuationImpl {
    public int label;
    public final DeepLinkMappingRepositoryImpl this$0;
    public Object L$0;
    public Object result;

    public DeepLinkMappingContinuation(DeepLinkMappingRepositoryImpl deepLinkMappingRepositoryImpl, Continuation<? super DeepLinkMappingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = deepLinkMappingRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags the call as a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDeepLingMapping(null, this);
    }
}
