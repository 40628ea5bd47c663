/*
 * Suspension frame for ReceiptSyncer.deleteCachedReceipts, keeping its loop state (iterator,
 * current product and the product and item collections) while suspended. On resume, invokeSuspend
 * saves the incoming value, marks resultBits with its sign bit and calls deleteCachedReceipts
 * again with this frame.
 */
package app.productdetails;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductIterationContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;
    public Object state;
    public int index;
    public Iterator iterator;
    public Object product;
    public Object products;
    public Object items;

    public ProductIterationContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.deleteCachedReceipts(null, this);
    }
}
