/*
 * Suspension frame for ReceiptSyncer.invoke: invokeSuspend records the value delivered on resume,
 * flags resultBits with its sign bit, and calls invoke again with 0 and this frame, whose fields
 * carry the state kept between suspensions.
 */
package app.productdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;
    public int index;

    public InvokeContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.invoke(0, this);
    }
}
