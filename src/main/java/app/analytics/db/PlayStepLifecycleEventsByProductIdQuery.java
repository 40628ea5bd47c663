package app.analytics.db;

import app.query2.g_2;
import app.query2.h_2;
import v0.b_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import kotlin.jvm.functions.Function1;

/**
 * Looks up every PlayStepLifecycleEvent for one productIntegrationId across all procedures. The
 * SELECT order matches the indexes 0 to 7 that PlayStepLifecycleEventMapper reads.
 */
public final class PlayStepLifecycleEventsByProductIdQuery extends h_2 {
   public final AnalyticsDatabase driver;
   public final String productIntegrationId;

   public PlayStepLifecycleEventsByProductIdQuery(AnalyticsDatabase driver, String productIntegrationId, Function1 mapper) {
      super(mapper);
      this.driver = driver;
      this.productIntegrationId = productIntegrationId;
   }

   @Override
   public <R> f_2 execute(Function1 mapper) {
      i_2 sqlDriver = this.driver.getDriver();
      Integer identifier = -1274750890;
      String sql = "SELECT PlayStepLifecycleEvent.id, PlayStepLifecycleEvent.productIntegrationId, PlayStepLifecycleEvent.procedureId, PlayStepLifecycleEvent.stepNumber, PlayStepLifecycleEvent.stepLifecycleEventType, PlayStepLifecycleEvent.isEmbedded, PlayStepLifecycleEvent.eventTimestamp, PlayStepLifecycleEvent.eventTimestampMillis FROM PlayStepLifecycleEvent\n" +
      "WHERE productIntegrationId = ?";
      b_2 binder = new b_2(this, 10);
      // The 1 equals the single ? placeholder in the SQL.
      return ((n_2)sqlDriver).executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      // Names the table the SQL reads. Keep it equal to the list in removeListener.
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
      return "ExampleTelemetry.sq:getPlayStepLifecycleEventsByProductId";
   }
}
