package app.ui.termsofuse;

/**
 * The terms-of-use download failed because the host could not be reached.
 */
public final class NoConnection extends TermsOfUseUiState {
    public static final NoConnection INSTANCE = new NoConnection();

    private NoConnection() {
        super(null);
    }
}
