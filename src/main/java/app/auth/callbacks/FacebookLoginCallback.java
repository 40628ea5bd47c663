/*
 * Single no-argument hook, named for a Facebook login, that implementers run on request.
 */
package app.auth.callbacks;

public interface FacebookLoginCallback {
    void facebookLogin();
}
