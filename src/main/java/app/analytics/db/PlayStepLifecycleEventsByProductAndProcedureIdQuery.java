/*
 * Finds the PlayStepLifecycleEvent rows for one productIntegrationId and one numeric procedureId,
 * as a SQLDelight Query that can be run and watched. The row mapper goes to the Query base class.
 * execute fetches the SqlDriver from the AnalyticsQueries instance, binds the string and then the
 * long, and runs the SQL with the caller's cursor function. addListener and removeListener
 * register on PlayStepLifecycleEvent, so changes to that table reach the listeners.
 */
package app.analytics.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayStepLifecycleEventsByProductAndProcedureIdQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final String productIntegrationId;
   public final long procedureId;

   public PlayStepLifecycleEventsByProductAndProcedureIdQuery(AnalyticsQueries driver, String productIntegrationId, long procedureId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.productIntegrationId = productIntegrationId;
      this.procedureId = procedureId;
   }

   @Override
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Fixed identifier handed to the driver with this SQL; each PlayStepLifecycleEvent query
      // passes a different one.
      Integer identifier = 354836402;
      // The same eight columns, in the same order, as the other PlayStepLifecycleEvent queries, so
      // one row mapper fits all three.
      String sql = "SELECT PlayStepLifecycleEvent.id, PlayStepLifecycleEvent.productIntegrationId, PlayStepLifecycleEvent.procedureId, PlayStepLifecycleEvent.stepNumber, PlayStepLifecycleEvent.stepLifecycleEventType, PlayStepLifecycleEvent.isEmbedded, PlayStepLifecycleEvent.eventTimestamp, PlayStepLifecycleEvent.eventTimestampMillis FROM PlayStepLifecycleEvent\n" +
      "WHERE productIntegrationId = ?\n" +
      "AND procedureId = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // Bind positions follow the WHERE clause: the productIntegrationId string at index 0,
         // then the procedureId long at index 1.
         statement.bindString(0, this.productIntegrationId);
         statement.bindLong(1, this.procedureId);
         return Unit.INSTANCE;
      };
      // The count of 2 must match the two placeholders.
      return sqlDriver.executeQuery(identifier, sql, mapper, 2, binder);
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Only PlayStepLifecycleEvent is watched because the SELECT reads no other table.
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
      return "ExampleTelemetry.sq:getPlayStepLifecycleEventsByProductAndProcedureId";
   }
}
