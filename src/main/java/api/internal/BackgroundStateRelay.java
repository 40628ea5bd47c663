/*
 * Forwards background-state changes to the ClientHub handler as messages, so the hub reacts on the
 * handler's thread rather than the caller's.
 */
package api.internal;

import android.os.Message;

public final class BackgroundStateRelay implements BackgroundStateListener {
    public final ClientHub clientHub;

    public BackgroundStateRelay(ClientHub hub) {
        clientHub = hub;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        // The message carries code 1, with the boxed flag as its object.
        Message message = clientHub.handler.obtainMessage(1, Boolean.valueOf(inBackground));
        clientHub.handler.sendMessage(message);
    }

}
