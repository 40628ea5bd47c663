/*
 * Finds the AssemblySessionEntity rows that match both a productIntegrationId and a numeric
 * procedureId, as a SQLDelight Query that can be run and watched. The mapper goes to the Query
 * base class, and the SqlDriver is fetched from the AnalyticsQueries instance on each call.
 * execute binds the string and the long in placeholder order and runs the SQL through the driver.
 * The listener methods watch only AssemblySessionEntity, the one table the SQL reads.
 */
package app.analytics.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblySessionByProductAndProcedureIdQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final String productIntegrationId;
   public final long procedureId;

   public AssemblySessionByProductAndProcedureIdQuery(AnalyticsQueries driver, String productIntegrationId, long procedureId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.productIntegrationId = productIntegrationId;
      this.procedureId = procedureId;
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Listeners are tied to the table the SELECT reads, so writes to that table tell subscribers
      // to run the query again.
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
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // Fixed identifier handed to the driver with this SQL; it differs from the one used by the
      // lookup by assemblyProcessId.
      Integer identifier = -1468366299;
      // The column list matches the other AssemblySessionEntity lookup column for column, so
      // AssemblySessionMapper can map rows from either query.
      String sql = "SELECT AssemblySessionEntity.assemblyProcessId, AssemblySessionEntity.productIntegrationId, AssemblySessionEntity.productId, AssemblySessionEntity.modelNumber, AssemblySessionEntity.assemblyVersion, AssemblySessionEntity.procedureId, AssemblySessionEntity.productStatus, AssemblySessionEntity.isTraceable, AssemblySessionEntity.secureAccessKeyIds, AssemblySessionEntity.parentProductIntegrationId, AssemblySessionEntity.parentProcedureId, AssemblySessionEntity.eventTimestampMillis FROM AssemblySessionEntity\n" +
      "WHERE productIntegrationId = ?\n" +
      "AND procedureId = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // Index 0 is the productIntegrationId placeholder and index 1 is procedureId, the order
         // in which they appear in the WHERE clause.
         statement.bindString(0, this.productIntegrationId);
         statement.bindLong(1, this.procedureId);
         return Unit.INSTANCE;
      };
      // The count of 2 must equal the number of placeholders the binder fills.
      return sqlDriver.executeQuery(identifier, sql, mapper, 2, binder);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getAssemblySessionByProductAndProcedureId";
   }
}
