/*
 * Binds one step event row into a SQL statement: invoke casts its argument to SqlBinder, fills
 * indices 0 to 7 in constructor order (skipping the adapters argument), then returns Unit. The
 * event type is the only value converted before binding. It goes through the step lifecycle event
 * type adapter, reached from the supplied AnalyticsQueries.
 */
package app.analytics.db;

import kotlin.jvm.functions.Function1;
import app.sqlitedriver.SqlBinder;
import app.types.Unit;
import analytics.data.EventPriority;

public final class StepEventBinder implements Function1 {
   public final AnalyticsQueries adapters;
   public final boolean completed;
   public final long durationMillis;
   public final long endMillis;
   public final EventPriority eventType;
   public final String id;
   public final long startMillis;
   public final String stepKey;
   public final long timestampMillis;

   public StepEventBinder(String id, String stepKey, long timestampMillis, long durationMillis, AnalyticsQueries adapters, EventPriority eventType, boolean completed, long startMillis, long endMillis) {
      this.id = id;
      this.stepKey = stepKey;
      this.timestampMillis = timestampMillis;
      this.durationMillis = durationMillis;
      this.adapters = adapters;
      this.eventType = eventType;
      this.completed = completed;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public final Object invoke(Object statement) {
      SqlBinder binder = (SqlBinder)statement;
      binder.bindString(0, this.id);
      binder.bindString(1, this.stepKey);
      binder.bindLong(2, this.timestampMillis);
      binder.bindLong(3, this.durationMillis);
      // encode returns an Object that is cast to String, so the adapter must produce a String or
      // binding fails with ClassCastException.
      binder.bindString(4, (String)this.adapters.entityAdapters.getStepLifecycleEventTypeAdapter().encode(this.eventType));
      binder.bindBoolean(5, this.completed);
      binder.bindLong(6, this.startMillis);
      binder.bindLong(7, this.endMillis);
      return Unit.INSTANCE;
   }
}
