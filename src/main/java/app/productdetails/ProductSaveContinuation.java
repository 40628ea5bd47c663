/*
 * Suspension frame for ReceiptSyncer.cacheRoamingReceipts, keeping an iterator, the ProductDBO
 * being handled and the previous, current and saved values while suspended. On resume,
 * invokeSuspend stores the delivered value, sets the sign bit of resultBits and re-enters
 * cacheRoamingReceipts with null for both leading arguments and this frame.
 */
package app.productdetails;

import com.galvelio.database.dao.product.models.ProductDBO;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSaveContinuation extends ContinuationImpl {

    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;
    public Object state;
    public int index;
    public Iterator iterator;
    public ProductDBO product;
    public Object previous;
    public Object current;
    public Object saved;

    public ProductSaveContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.cacheRoamingReceipts(null, null, this);
    }
}
