/*
 * Suspension frame for ReceiptSyncer.getCountryCode: on resume, invokeSuspend stores the delivered
 * value, sets the sign bit of resultBits to mark a resumption, and re-enters getCountryCode with
 * this frame so it continues where it suspended.
 */
package app.productdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountryCodeContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ReceiptSyncer repository;

    public CountryCodeContinuation(ReceiptSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.repository.getCountryCode(this);
    }
}
