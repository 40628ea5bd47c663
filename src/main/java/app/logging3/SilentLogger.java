/*
 * A logger at level NONE whose display checks both arguments for null and then discards them, so
 * nothing is ever written.
 */
package app.logging3;

import org.jetbrains.annotations.NotNull;

public final class SilentLogger extends Logger {
   public SilentLogger() {
      super(LogLevel.NONE);
   }

   @Override
   public void display(@NotNull LogLevel logLevel, @NotNull String message) {
      logLevel.getClass();
      message.getClass();
   }
}
