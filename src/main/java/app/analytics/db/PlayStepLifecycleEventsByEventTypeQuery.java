/*
 * Finds the PlayStepLifecycleEvent rows with one step lifecycle event type, as a SQLDelight Query
 * that can be run and watched. The filter is held as an EventPriority and turned into its stored
 * string form only when execute binds it. The binding uses the step lifecycle adapter from the
 * AnalyticsQueries instance, the same adapter PlayStepLifecycleEventMapper uses to decode that
 * column. The listener methods watch PlayStepLifecycleEvent, the table the SQL reads.
 */
package app.analytics.db;

import analytics.data.EventPriority;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayStepLifecycleEventsByEventTypeQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final EventPriority stepLifecycleEventType;

   public PlayStepLifecycleEventsByEventTypeQuery(AnalyticsQueries driver, EventPriority stepLifecycleEventType, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.stepLifecycleEventType = stepLifecycleEventType;
   }

   @Override
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      // The AnalyticsQueries instance is kept in a local so the binder lambda can reach its
      // adapters.
      AnalyticsQueries queries = this.driver;
      SqlDriver sqlDriver = queries.getSqlDriver();
      Integer identifier = -191489312;
      // The column order matches the positions PlayStepLifecycleEventMapper reads, 0 to 7.
      String sql = "SELECT PlayStepLifecycleEvent.id, PlayStepLifecycleEvent.productIntegrationId, PlayStepLifecycleEvent.procedureId, PlayStepLifecycleEvent.stepNumber, PlayStepLifecycleEvent.stepLifecycleEventType, PlayStepLifecycleEvent.isEmbedded, PlayStepLifecycleEvent.eventTimestamp, PlayStepLifecycleEvent.eventTimestampMillis FROM PlayStepLifecycleEvent\n" +
      "WHERE stepLifecycleEventType = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // The comparison is done on the encoded string, so the adapter must encode values the
         // same way they were encoded when the rows were stored.
         statement.bindString(0, queries.getEntityAdapters().getStepLifecycleEventTypeAdapter().encode(this.stepLifecycleEventType));
         return Unit.INSTANCE;
      };
      // The count of 1 matches the single placeholder filled at index 0.
      return sqlDriver.executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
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
      return "ExampleTelemetry.sq:getPlayStepLifecycleEventsByEventType";
   }
}
