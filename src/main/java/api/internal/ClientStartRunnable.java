/*
 * Wraps ClientConnection.start so it can be posted and run later on another thread.
 */
package api.internal;

public final class ClientStartRunnable implements Runnable {
    public final ClientConnection client;

    public ClientStartRunnable(ClientConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.start();
    }
}
