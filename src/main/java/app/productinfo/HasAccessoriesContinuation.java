/*
 * Keeps the resume state for the view model's suspend accessories check, and re-enters that check
 * with itself when the awaited value comes back.
 */
package app.productinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HasAccessoriesContinuation extends ContinuationImpl {

    public Object cachedValue;

    public Object result;

    public int label;

    public final ProductOverviewViewModel viewModel;

    public HasAccessoriesContinuation(ProductOverviewViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label signals a resume under the Kotlin coroutine convention, so
        // hasAccessories continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        ProductOverviewViewModel productOverviewViewModel = this.viewModel;
        return productOverviewViewModel.hasAccessories(this);
    }
}
