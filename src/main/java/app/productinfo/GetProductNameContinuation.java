/*
 * Keeps the resume state of the view model's suspend product-name lookup. Once the awaited value
 * arrives, it calls back into that lookup and passes itself.
 */
package app.productinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetProductNameContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProductOverviewViewModel viewModel;

    public GetProductNameContinuation(ProductOverviewViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, so the lookup continues from its saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        ProductOverviewViewModel productOverviewViewModel = this.viewModel;
        return productOverviewViewModel.getProductName(this);
    }
}
