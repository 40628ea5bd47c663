/*
 * Base logger that filters messages by level. debug, info, warn and error each call log with their
 * own fixed level, and log passes a message to display only when it clears the configured level.
 * Subclasses decide how shown messages are written.
 */
package app.logging3;

import org.jetbrains.annotations.NotNull;

public abstract class Logger {
   /**
    * Set once in the constructor and never changed, so filtering stays the same for the logger's
    * whole life.
    */
   public final LogLevel level;

   public Logger(@NotNull LogLevel level) {
      super();
      // A null level throws here, so getLevel never returns null.
      level.getClass();
      this.level = level;
   }

   public final void debug(@NotNull String message) {
      log(LogLevel.DEBUG, message);
   }

   public abstract void display(@NotNull LogLevel logLevel, @NotNull String message);

   public final void error(@NotNull String message) {
      log(LogLevel.ERROR, message);
   }

   @NotNull
   public final LogLevel getLevel() {
      return this.level;
   }

   public final void info(@NotNull String message) {
      log(LogLevel.INFO, message);
   }

   // Only messages at or above the configured level are displayed
   public final void log(@NotNull LogLevel logLevel, @NotNull String message) {
      if (this.getLevel().compareTo(logLevel) <= 0) {
         // Filtered messages never reach display, so subclasses see only messages at accepted
         // levels.
         display(logLevel, message);
      }
   }

   public final void warn(@NotNull String message) {
      log(LogLevel.WARNING, message);
   }
}
