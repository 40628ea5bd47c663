/*
 * Builds a value from one event row. It reads ten columns by position and passes them, in order,
 * to the wrapped mapper. Column 8 holds the EventState in encoded form, and it is decoded with the
 * same event adapter that EventInsertBinder uses to encode it, so stored states come back
 * unchanged.
 */
package app.analytics.db;

import java.util.Objects;
import analytics.data.EventState;
import app.sqlitedriver.g_2;
import x7.a_2;
import z10.b_2;
import kotlin.jvm.functions.Function1;

public final class EventStateRowMapper implements Function1 {
   // Variant index; every variant maps a row the same way.
   public final int type;
   public final b_2 mapper;
   public final AnalyticsDatabase driver;

   public EventStateRowMapper(b_2 mapper, AnalyticsDatabase driver, int type) {
      this.type = type;
      this.mapper = mapper;
      this.driver = driver;
   }

   @Override
   public Object invoke(Object p0) {
      // The row is cast twice before reading, and a value of the wrong type throws
      // ClassCastException.
      g_2 row = (g_2)p0;
      a_2 cursor = (a_2)row;
      // Columns 0 to 4 and 9 must be non-null; a null in any of them throws NullPointerException.
      String eventId = Objects.requireNonNull(cursor.getString(0));
      String productIntegrationId = Objects.requireNonNull(cursor.getString(1));
      String productId = Objects.requireNonNull(cursor.getString(2));
      String procedureId = Objects.requireNonNull(cursor.getString(3));
      Long eventTimestampMillis = Objects.requireNonNull(cursor.getLong(4));
      // Columns 5 to 8 may be null and are passed on as null.
      String stepLifecycleEventType = cursor.getString(5);
      String stepNumber = cursor.getString(6);
      String isEmbedded = cursor.getString(7);
      String encodedState = cursor.getString(8);
      EventState eventState = null;
      // The state is decoded only when its column is non-null, mirroring the null check
      // EventInsertBinder makes when binding it.
      if (encodedState != null) {
         eventState = (EventState)this.driver.eventAdapters.getEventStateAdapter().decode(encodedState);
      }

      Boolean isTraceable = Objects.requireNonNull(cursor.getBoolean(9));
      return this.mapper.invoke(eventId, productIntegrationId, productId, procedureId, eventTimestampMillis, stepLifecycleEventType, stepNumber, isEmbedded, eventState, isTraceable);
   }
}
