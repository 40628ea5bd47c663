/*
 * Builds a value from one PlayStepLifecycleEvent row. It reads the eight columns in the order the
 * PlayStepLifecycleEvent queries select them and hands them to the wrapped mapper. The event type
 * column is decoded through the step lifecycle adapter held by AnalyticsDatabase, the same adapter
 * the event type query uses to encode its filter value.
 */
package app.analytics.db;

import java.util.Objects;
import app.query2.c_2;
import app.sqlitedriver.g_2;
import x7.a_2;
import kotlin.jvm.functions.Function1;
import z10.u_2;

public final class PlayStepLifecycleEventMapper implements Function1 {
   // Variant index; every variant maps a row the same way.
   public final int type;
   public final u_2 mapper;
   public final AnalyticsDatabase driver;

   public PlayStepLifecycleEventMapper(u_2 mapper, AnalyticsDatabase driver, int type) {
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
      // A null in any of the eight columns throws NullPointerException.
      String id = Objects.requireNonNull(cursor.getString(0));
      String productIntegrationId = Objects.requireNonNull(cursor.getString(1));
      Long procedureId = Objects.requireNonNull(cursor.getLong(2));
      Long stepNumber = Objects.requireNonNull(cursor.getLong(3));
      c_2 stepLifecycleEventTypeAdapter = this.driver.entityAdapters.getStepLifecycleEventTypeAdapter();
      String encodedEventType = Objects.requireNonNull(cursor.getString(4));
      // Column 4 holds the encoded event type, and the adapter returns the decoded value that is
      // passed to the mapper.
      Object stepLifecycleEventType = stepLifecycleEventTypeAdapter.decode(encodedEventType);
      Boolean isEmbedded = Objects.requireNonNull(cursor.getBoolean(5));
      Long eventTimestamp = Objects.requireNonNull(cursor.getLong(6));
      Long eventTimestampMillis = Objects.requireNonNull(cursor.getLong(7));
      return this.mapper.invoke(id, productIntegrationId, procedureId, stepNumber, stepLifecycleEventType, isEmbedded, eventTimestamp, eventTimestampMillis);
   }
}
