/*
 * Reports a change to enrolled fingerprints and asks the implementer to sign in with a login and
 * password.
 */
package app.auth.callbacks;

public interface FingerprintSignInCallback {
    void onAddedOrRemovedFingerprint();

    void sendSignInRequest(String login, String password);
}
