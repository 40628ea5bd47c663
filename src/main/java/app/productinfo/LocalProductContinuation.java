/*
 * Keeps the resume state of the view model's suspend local-product lookup, and hands itself back
 * to that lookup when the awaited value arrives.
 */
package app.productinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalProductContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProductOverviewViewModel viewModel;

    public LocalProductContinuation(ProductOverviewViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this object as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getLocalProduct(this);
    }
}
