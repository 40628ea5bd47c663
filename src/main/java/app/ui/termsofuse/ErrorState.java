package app.ui.termsofuse;

/**
 * The terms-of-use load or accept failed; message may be null.
 */
public final class ErrorState extends TermsOfUseUiState {
    public final String message;

    public ErrorState(String message) {
        super(null);
        this.message = message;
    }
}
