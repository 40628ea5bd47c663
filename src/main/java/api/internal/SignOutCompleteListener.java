/*
 * Reacts to sign-out completion by posting a DisconnectRunnable to the hub handler, so the
 * disconnect runs on that handler's thread rather than on the callback's thread.
 */
package api.internal;

import app.playservices.client.SignOutCompleteCallback;

public final class SignOutCompleteListener implements SignOutCompleteCallback {
    public final ClientConnection client;

    public SignOutCompleteListener(ClientConnection client) {
        this.client = client;
    }

    public final void onSignOutComplete() {
        DisconnectRunnable runnable = new DisconnectRunnable(this);
        client.hub.handler.post(runnable);
    }
}
