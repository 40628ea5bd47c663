/*
 * Binds the values of one event to a prepared statement. It captures the values at construction
 * and writes them when invoked. invoke fills placeholders 0 to 9 in a fixed order and encodes the
 * optional EventState through the event adapter held by AnalyticsDatabase. The driver field is
 * read only for that adapter.
 */
package app.analytics.db;

import kotlin.Unit;
import analytics.data.EventState;
import app.sqlitedriver.j_2;
import kotlin.jvm.functions.Function1;

public final class EventInsertBinder implements Function1 {
   public final String eventId;
   public final String productIntegrationId;
   public final String productId;
   public final String procedureId;
   public final long eventTimestampMillis;
   public final String stepLifecycleEventType;
   public final String stepNumber;
   public final String isEmbedded;
   public final EventState eventState;
   public final boolean isTraceable;
   public final AnalyticsDatabase driver;

   public EventInsertBinder(String eventId, String productIntegrationId, String productId, String procedureId, long eventTimestampMillis, String stepLifecycleEventType, String stepNumber, String isEmbedded, EventState eventState, boolean isTraceable, AnalyticsDatabase driver) {
      this.eventId = eventId;
      this.productIntegrationId = productIntegrationId;
      this.productId = productId;
      this.procedureId = procedureId;
      this.eventTimestampMillis = eventTimestampMillis;
      this.stepLifecycleEventType = stepLifecycleEventType;
      this.stepNumber = stepNumber;
      this.isEmbedded = isEmbedded;
      this.eventState = eventState;
      this.isTraceable = isTraceable;
      this.driver = driver;
   }

   @Override
   public Object invoke(Object p0) {
      // The argument is cast before binding, and a value of the wrong type throws
      // ClassCastException.
      j_2 statement = (j_2)p0;
      // The positions 0 to 9 must follow the placeholder order of the statement this binder fills;
      // EventStateRowMapper reads the same positions back from a row.
      statement.bindString(0, this.eventId);
      statement.bindString(1, this.productIntegrationId);
      statement.bindString(2, this.productId);
      statement.bindString(3, this.procedureId);
      statement.bindLong(4, this.eventTimestampMillis);
      statement.bindString(5, this.stepLifecycleEventType);
      statement.bindString(6, this.stepNumber);
      statement.bindString(7, this.isEmbedded);
      EventState state = this.eventState;
      // A null EventState is bound as a null string, and the adapter is called only when a state
      // is present.
      String encodedState = null;
      if (state != null) {
         encodedState = (String)this.driver.eventAdapters.getEventStateAdapter().encode(state);
      }

      statement.bindString(8, encodedState);
      // isTraceable is a primitive, so it is always bound as a real boolean, never null.
      statement.bindBoolean(9, this.isTraceable);
      return Unit.INSTANCE;
   }
}
