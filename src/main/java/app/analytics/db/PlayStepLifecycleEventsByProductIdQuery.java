/*
 * Finds all the PlayStepLifecycleEvent rows for one productIntegrationId, whatever their
 * procedure, as a SQLDelight Query that can be run and watched. The row mapper goes to the Query
 * base class. execute fetches the SqlDriver from the AnalyticsQueries instance, binds the id to
 * the single placeholder, and runs the SQL with the caller's cursor function. The listener methods
 * register on PlayStepLifecycleEvent, the table the SQL reads.
 */
package app.analytics.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayStepLifecycleEventsByProductIdQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final String productIntegrationId;

   public PlayStepLifecycleEventsByProductIdQuery(AnalyticsQueries driver, String productIntegrationId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.productIntegrationId = productIntegrationId;
   }

   @Override
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Fixed identifier handed to the driver with this SQL, different from the one used by the
      // query filtered on both id and procedure.
      Integer identifier = -1274750890;
      // The columns are listed in the order PlayStepLifecycleEventMapper reads them by position.
      String sql = "SELECT PlayStepLifecycleEvent.id, PlayStepLifecycleEvent.productIntegrationId, PlayStepLifecycleEvent.procedureId, PlayStepLifecycleEvent.stepNumber, PlayStepLifecycleEvent.stepLifecycleEventType, PlayStepLifecycleEvent.isEmbedded, PlayStepLifecycleEvent.eventTimestamp, PlayStepLifecycleEvent.eventTimestampMillis FROM PlayStepLifecycleEvent\n" +
      "WHERE productIntegrationId = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // Index 0 fills the only placeholder, matching the count of 1 passed to executeQuery.
         statement.bindString(0, this.productIntegrationId);
         return Unit.INSTANCE;
      };
      return sqlDriver.executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // The listener is tied to the table the SELECT reads, so writes to it tell the listener the
      // result may have changed.
      String[] tables = new String[]{"PlayStepLifecycleEvent"};
      sqlDriver.addListener(tables, listener);
   }

   @Override
   public void removeListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      String[] tables = new String[]{"PlayStepLifecycleEvent"};
      sqlDriver.removeListener(tables, listener);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getPlayStepLifecycleEventsByProductId";
   }
}
