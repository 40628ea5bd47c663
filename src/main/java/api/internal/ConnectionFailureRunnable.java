/*
 * Captures a client and an error code so that handleConnectionFailure runs later, on whichever
 * thread executes this runnable, with the code fixed at construction.
 */
package api.internal;

public final class ConnectionFailureRunnable implements Runnable {
    public final int errorCode;
    public final ClientConnection client;

    public ConnectionFailureRunnable(ClientConnection client, int errorCode) {
        this.errorCode = errorCode;
        this.client = client;
    }

    @Override
    public final void run() {
        client.handleConnectionFailure(errorCode);
    }
}
