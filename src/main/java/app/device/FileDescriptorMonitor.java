/*
 * Judges whether the process may open more files by counting entries in /proc/self/fd. The answer
 * is cached in static fields shared by all callers, and the synchronized method updates them under
 * one lock.
 */
package app.device;

import android.os.SystemClock;

import java.io.File;

public final class FileDescriptorMonitor {
   public static final FileDescriptorMonitor INSTANCE = new FileDescriptorMonitor();
   public static final File fdDirectory = new File("/proc/self/fd");
   /**
    * Starting at 30 makes the first call count at once.
    */
   public static int checkCounter = 30;
   public static long lastCheckTime = SystemClock.uptimeMillis();
   public static boolean fdAvailable = true;

   // Re-counts the open descriptors every 30 calls or after 30 seconds.
   public final synchronized boolean hasAvailableFileDescriptors(FdWarningListener listener) {
      int previousCount = checkCounter;
      checkCounter = previousCount + 1;
      // After a count sets the counter to 0, the next 30 calls reuse fdAvailable, and the 31st
      // counts again, unless 30 seconds pass first.
      if (previousCount >= 30 || SystemClock.uptimeMillis() > lastCheckTime + 30000L) {
         boolean available = false;
         checkCounter = 0;
         lastCheckTime = SystemClock.uptimeMillis();
         File directory = fdDirectory;
         String[] listed = directory.list();
         String[] descriptors = listed;
         // A null listing counts as zero descriptors, so it reports available.
         if (listed == null) {
            descriptors = new String[0];
         }

         // 800 or more entries marks descriptors as unavailable.
         if (descriptors.length < 800) {
            available = true;
         }

         fdAvailable = available;
         if (!fdAvailable && listener != null) {
            LogLevel warnLevel = LogLevel.Warn;
            // Warns only if the listener's level comes at or before Warn in LogLevel's order.
            if (listener.getLevel().compareTo(warnLevel) <= 0) {
               listener.logWarning();
            }
         }
      }

      return fdAvailable;
   }
}
