/*
 * Main-thread callback that clears a finished SizedTarget through its RequestManager.
 */
package imageloading;

import android.os.Handler;
import android.os.Message;

public final class TargetMessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        // Message 1 asks to clear a finished target.
        if (message.what != 1) {
            // Returning false lets the Handler deal with other codes itself.
            return false;
        }
        // Message 1 must carry a SizedTarget as obj.
        SizedTarget sizedTarget = (SizedTarget) message.obj;
        sizedTarget.target.clear(sizedTarget);
        return true;
    }
}
