/*
 * Suspension frame for ReceiptSyncer.syncReceiptsForProduct, holding four intermediate values and
 * an index across suspensions. On resume, invokeSuspend stores the delivered value, sets the sign
 * bit of resultBits and calls syncReceiptsForProduct again with 0 and this frame.
 */
package app.productdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncReceiptsContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;
    public Object first;
    public Object second;
    public int index;
    public Object third;
    public Object fourth;

    public SyncReceiptsContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.syncReceiptsForProduct(0, this);
    }
}
