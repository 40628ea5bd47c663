package app.screen;

import app.functions.Factory;
import app.time.Clock;

public final class DebouncedEventProcessor implements Attribute {
   /**
    * Zero until the first event, so the first event always runs.
    */
   public long lastEventTime;

   public void processEvent(Factory action) {
      Clock clock = Clock.INSTANCE;
      // Only runs the action when at least 300 ms passed since the previous event
      if (clock.now().toEpochMilliseconds() - this.lastEventTime >= 300L) {
         action.invoke();
      }

      // Updated even when the action is skipped: events at 1000, 1200 and 1400 ms run only the
      // first.
      this.lastEventTime = clock.now().toEpochMilliseconds();
   }
}
