package app.ui.termsofuse;

/**
 * The state of the terms-of-use screen that TermsOfUseViewModel publishes; LoadingState is the one the
 * ViewModel sets while terms are fetched or accepted. The argument is the compiler's constructor marker.
 */
public abstract class TermsOfUseUiState {
    protected TermsOfUseUiState(Object marker) {
    }
}
