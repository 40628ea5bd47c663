/*
 * Runnable posted after sign-out that disconnects the connection's client, giving a reason that
 * names the client's class.
 */
package api.internal;

import api.internal.ApiClient;

public final class DisconnectRunnable implements Runnable {
    public final SignOutCompleteListener callback;

    public DisconnectRunnable(SignOutCompleteListener cb) {
        callback = cb;
    }

    @Override
    public final void run() {
        // The client is cast to ApiClient, so any other client type throws ClassCastException
        // here.
        ClientConnection connection = callback.client;
        ((ApiClient) connection.client).disconnect(
                connection.client.getClass().getName() + " disconnecting because it was signed out." );
    }
}
