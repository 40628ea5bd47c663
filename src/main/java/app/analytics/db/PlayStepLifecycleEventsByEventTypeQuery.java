package app.analytics.db;

import analytics.data.EventPriority;
import okhttp3.internal.cache.a_2;
import app.query2.g_2;
import app.query2.h_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import kotlin.jvm.functions.Function1;

/**
 * Looks up PlayStepLifecycleEvent rows by event type. The SELECT order matches the indexes 0 to 7
 * that PlayStepLifecycleEventMapper reads.
 */
public final class PlayStepLifecycleEventsByEventTypeQuery extends h_2 {
   public final AnalyticsDatabase driver;
   public final EventPriority stepLifecycleEventType;

   public PlayStepLifecycleEventsByEventTypeQuery(AnalyticsDatabase driver, EventPriority stepLifecycleEventType, Function1 mapper) {
      super(mapper);
      this.driver = driver;
      this.stepLifecycleEventType = stepLifecycleEventType;
   }

   @Override
   public <R> f_2 execute(Function1 mapper) {
      AnalyticsDatabase queries = this.driver;
      i_2 sqlDriver = queries.getDriver();
      Integer identifier = -191489312;
      // The column holds the adapter-encoded type, which PlayStepLifecycleEventMapper decodes, so
      // the value compared here must be in that same encoded form.
      String sql = "SELECT PlayStepLifecycleEvent.id, PlayStepLifecycleEvent.productIntegrationId, PlayStepLifecycleEvent.procedureId, PlayStepLifecycleEvent.stepNumber, PlayStepLifecycleEvent.stepLifecycleEventType, PlayStepLifecycleEvent.isEmbedded, PlayStepLifecycleEvent.eventTimestamp, PlayStepLifecycleEvent.eventTimestampMillis FROM PlayStepLifecycleEvent\n" +
      "WHERE stepLifecycleEventType = ?";
      a_2 binder = new a_2(28, queries, this);
      // The 1 equals the single ? placeholder.
      return ((n_2)sqlDriver).executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      // Keep this identical to the list in removeListener.
      String[] tables = new String[]{"PlayStepLifecycleEvent"};
      ((n_2)sqlDriver).addListener(tables, listener);
   }

   @Override
   public void removeListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      String[] tables = new String[]{"PlayStepLifecycleEvent"};
      ((n_2)sqlDriver).removeListener(tables, listener);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getPlayStepLifecycleEventsByEventType";
   }
}
