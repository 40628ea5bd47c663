/*
 * Gets warned when FileDescriptorMonitor finds file descriptors running short.
 */
package app.device;

public interface FdWarningListener {
   LogLevel getLevel();

   void logWarning();
}
