package app.auth.callbacks;

/**
 * Four outcomes of one authentication attempt: error, failure, help and success.
 */
public interface BiometricAuthCallback {
    void onAuthenticationError(CharSequence ceErrString);

    void onAuthenticationFailed();

    void onAuthenticationHelp(CharSequence ceHelpString);

    void onAuthenticationSucceeded(p4.d_2 result);
}
