package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.datetime.Clock;

public final class DebouncedEventProcessor implements Attribute {
   /**
    * Zero until the first event, so the first event always runs.
    */
   public long lastEventTime;

   public void processEvent(Function0<Unit> action) {
      Clock clock = Clock.System.INSTANCE;
      // Only runs the action when at least 300 ms passed since the previous event
      if (clock.now().toEpochMilliseconds() - this.lastEventTime >= 300L) {
         action.invoke();
      }

      // Updated even when the action is skipped: events at 1000, 1200 and 1400 ms run only the
      // first.
      this.lastEventTime = clock.now().toEpochMilliseconds();
   }
}
