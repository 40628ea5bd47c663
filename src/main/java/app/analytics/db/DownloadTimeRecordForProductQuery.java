/*
 * Reads the DownloadTimeRecord rows for one productId as a SQLDelight Query that can be run and
 * watched. The constructor passes the row mapper to the Query base class. execute fetches the
 * SqlDriver from the AnalyticsQueries instance, binds the productId to the single placeholder, and
 * runs the SQL with the caller's cursor function. The listener methods watch DownloadTimeRecord,
 * the only table the SQL reads.
 */
package app.analytics.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadTimeRecordForProductQuery<T> extends Query<T> {
   public final AnalyticsQueries driver;
   public final String productId;

   public DownloadTimeRecordForProductQuery(AnalyticsQueries driver, String productId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.driver = driver;
      this.productId = productId;
   }

   @Override
   public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      Integer identifier = 746064530;
      // Only productId and startTimeStamp are selected, so a row mapper for this query sees two
      // columns, at positions 0 and 1.
      String sql = "SELECT DownloadTimeRecord.productId, DownloadTimeRecord.startTimeStamp FROM DownloadTimeRecord\n" +
      "WHERE productId = ?";
      Function1<SqlPreparedStatement, Unit> binder = statement -> {
         // Index 0 fills the only placeholder, which matches the count of 1 passed to
         // executeQuery.
         statement.bindString(0, this.productId);
         return Unit.INSTANCE;
      };
      return sqlDriver.executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      // The table named here must be the one the SELECT reads, so that writes to it notify this
      // query's listeners.
      String[] tables = new String[]{"DownloadTimeRecord"};
      sqlDriver.addListener(tables, listener);
   }

   @Override
   public void removeListener(Query.Listener listener) {
      SqlDriver sqlDriver = this.driver.getSqlDriver();
      String[] tables = new String[]{"DownloadTimeRecord"};
      sqlDriver.removeListener(tables, listener);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getDownloadTimeRecordForProduct";
   }
}
