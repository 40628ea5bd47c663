package app.device;

import app.ui.size.DimensionValue;
import app.ui.size.Pixels;
import app.ui.size.Size2;

public final class ThresholdHardwarePolicy implements HardwarePolicy {
   static {
      new NonInstantiable(null);
   }

   // The listener is not kept; the worker-thread check runs without one.
   public ThresholdHardwarePolicy(FdWarningListener listener) {
   }

   // Sizes that are not given in pixels count as unbounded.
   @Override
   public boolean allowHardwareMainThread(Size2 size) {
      DimensionValue width = size.getWidth();
      boolean widthInPixels = width instanceof Pixels;
      int unboundedSize = Integer.MAX_VALUE;
      // Both sides must be strictly over 100 px. For example, 101 × 500 passes and 100 × 500
      // fails.
      if ((widthInPixels ? ((Pixels) width).unbox_impl() : Integer.MAX_VALUE) > 100) {
         DimensionValue height = size.getHeight();
         if ((height instanceof Pixels ? ((Pixels) height).unbox_impl() : unboundedSize) > 100) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean allowHardwareWorkerThread() {
      // Passes a null listener, so a shortage here is never logged.
      return FileDescriptorMonitor.INSTANCE.hasAvailableFileDescriptors(null);
   }
}
