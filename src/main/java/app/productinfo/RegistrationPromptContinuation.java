package app.productinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the resume state of the view model's suspend check for the registration prompt, and
 * re-enters that check with itself once the awaited value arrives.
 */
public final class RegistrationPromptContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProductOverviewViewModel viewModel;

    public RegistrationPromptContinuation(ProductOverviewViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the check continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.shouldShowRegistrationPrompt(this);
    }
}
