/*
 * Holds the suspended state of safeApiCall. On resumption it stores the delivered result, sets the
 * top bit of label, and re-enters safeApiCall with null and itself as the continuation.
 */
package app.result2;

import n10.Continuation;

import p10.ContinuationImpl;

public final class SafeApiCallContinuation extends ContinuationImpl {

    public Object savedValue;
    public Object result;
    public int label;

    public SafeApiCallContinuation(Continuation<? super SafeApiCallContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResultExtensionsKt.safeApiCall(null, this);
    }
}
