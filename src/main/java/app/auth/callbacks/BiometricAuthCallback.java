/*
 * Receives the outcome of a fingerprint check: a final error, a failed match, help text to show,
 * or a successful result.
 */
package app.auth.callbacks;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public interface BiometricAuthCallback {
    void onAuthenticationError(CharSequence ceErrString);

    void onAuthenticationFailed();

    void onAuthenticationHelp(CharSequence ceHelpString);

    void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);
}
