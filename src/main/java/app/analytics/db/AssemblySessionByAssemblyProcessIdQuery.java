/*
 * Finds the AssemblySessionEntity rows whose assemblyProcessId equals one string, as a SQLDelight
 * Query that can be run and watched. The constructor passes the row mapper to the Query base class
 * and keeps the AnalyticsQueries instance, which supplies the SqlDriver on every call. execute
 * gives the driver the SQL, a binder that fills the single placeholder, and the caller's cursor
 * function. addListener and removeListener register on the same table the SQL reads, so a listener
 * learns of writes that could change the result.
 */
package app.analytics.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblySessionByAssemblyProcessIdQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final String assemblyProcessId;

   public AssemblySessionByAssemblyProcessIdQuery(AnalyticsQueries driver, String assemblyProcessId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.assemblyProcessId = assemblyProcessId;
   }

   @Override
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Fixed identifier handed to the driver together with this SQL text; each query class here
      // passes a different value.
      Integer identifier = -894134653;
      // The twelve columns come in a fixed order that AssemblySessionMapper reads by position, so
      // reordering them here would shift every value it reads.
      String sql = "SELECT AssemblySessionEntity.assemblyProcessId, AssemblySessionEntity.productIntegrationId, AssemblySessionEntity.productId, AssemblySessionEntity.modelNumber, AssemblySessionEntity.assemblyVersion, AssemblySessionEntity.procedureId, AssemblySessionEntity.productStatus, AssemblySessionEntity.isTraceable, AssemblySessionEntity.secureAccessKeyIds, AssemblySessionEntity.parentProductIntegrationId, AssemblySessionEntity.parentProcedureId, AssemblySessionEntity.eventTimestampMillis FROM AssemblySessionEntity\n" +
      "WHERE assemblyProcessId = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // Placeholder indices start at 0, and the count of 1 passed to executeQuery must match
         // the single placeholder in the SQL.
         statement.bindString(0, this.assemblyProcessId);
         return Unit.INSTANCE;
      };
      return sqlDriver.executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // The table list must name every table the SQL reads, or listeners would miss changes to it.
      String[] tables = new String[]{"AssemblySessionEntity"};
      sqlDriver.addListener(tables, listener);
   }

   @Override
   public void removeListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      String[] tables = new String[]{"AssemblySessionEntity"};
      sqlDriver.removeListener(tables, listener);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getAssemblySessionByAssemblyProcessId";
   }
}
