package app.analytics.db;

import app.query2.g_2;
import app.query2.h_2;
import v0.b_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import kotlin.jvm.functions.Function1;

/**
 * Looks up DownloadTimeRecord rows by productId and returns productId and startTimeStamp in that
 * column order.
 */
public final class DownloadTimeRecordForProductQuery extends h_2 {
   public final AnalyticsDatabase driver;
   public final String productId;

   public DownloadTimeRecordForProductQuery(AnalyticsDatabase driver, String productId, Function1 mapper) {
      super(mapper);
      this.driver = driver;
      this.productId = productId;
   }

   @Override
   public <R> f_2 execute(Function1 mapper) {
      i_2 sqlDriver = this.driver.getDriver();
      Integer identifier = 746064530;
      String sql = "SELECT DownloadTimeRecord.productId, DownloadTimeRecord.startTimeStamp FROM DownloadTimeRecord\n" +
      "WHERE productId = ?";
      b_2 binder = new b_2(this, 8);
      // The 1 equals the single ? placeholder in the SQL.
      return ((n_2)sqlDriver).executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      // Same table as the FROM clause and as the list in removeListener.
      String[] tables = new String[]{"DownloadTimeRecord"};
      ((n_2)sqlDriver).addListener(tables, listener);
   }

   @Override
   public void removeListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      String[] tables = new String[]{"DownloadTimeRecord"};
      ((n_2)sqlDriver).removeListener(tables, listener);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getDownloadTimeRecordForProduct";
   }
}
