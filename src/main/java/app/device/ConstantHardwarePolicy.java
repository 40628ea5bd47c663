/*
 * A HardwarePolicy that answers both the main-thread and worker-thread checks with the one flag
 * given to its constructor, whatever the size.
 */
package app.device;

import app.ui.size.Size2;

public final class ConstantHardwarePolicy implements HardwarePolicy {
   public final boolean enabled;

   public ConstantHardwarePolicy(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public boolean allowHardwareMainThread(Size2 size) {
      return this.enabled;
   }

   @Override
   public boolean allowHardwareWorkerThread() {
      return this.enabled;
   }
}
