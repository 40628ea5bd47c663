/*
 * Suspension frame for ReceiptSyncer.syncProducts, holding three intermediate values and an index
 * while suspended. invokeSuspend keeps the value delivered on resume, marks resultBits with its
 * sign bit and re-enters syncProducts with this frame.
 */
package app.productdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncProductsContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;
    public Object first;
    public Object second;
    public Object third;
    public int index;

    public SyncProductsContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.syncProducts(null, this);
    }
}
