/*
 * Decides whether hardware is allowed on the main thread for a size, or on a worker thread.
 */
package app.device;

import app.ui.size.Size2;

public interface HardwarePolicy {
   boolean allowHardwareMainThread(Size2 size);

   boolean allowHardwareWorkerThread();
}
