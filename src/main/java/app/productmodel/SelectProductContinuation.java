/*
 * Suspension frame for ProductModelRepository.getSelectedProductModel; the typed completion is
 * cast to a raw Continuation for the superclass. On resume, invokeSuspend stores the delivered
 * value, sets the sign bit of resultBits and re-enters getSelectedProductModel with 0 and this
 * frame.
 */
package app.productmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectProductContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final ProductModelRepository selector;

    public SelectProductContinuation(ProductModelRepository selector, Continuation<? super SelectProductContinuation> completion) {
        super((Continuation) completion);
        this.selector = selector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        return this.selector.getSelectedProductModel(0, this);
    }
}
