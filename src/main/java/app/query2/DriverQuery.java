/*
 * Listenable query bound to a driver. Listeners are registered with the driver under this query's
 * table names, and execution goes through the driver using queryId.
 */
package app.query2;

import java.util.Arrays;

import app.androiddriver.SqlDriverImpl;

import app.functions.BundleCallback;

import app.sqlitedriver.Deferred;
import app.sqlitedriver.SqlConnection;

public final class DriverQuery extends ListenableQuery {
   public final int queryId;
   public final String[] tableNames;
   public final SqlConnection driver;
   public final String name;
   public final String sql;
   public final String fileName;

   public DriverQuery(int queryId, String[] tableNames, SqlConnection driver, String name, String sql, String fileName, BundleCallback mapper) {
      super(mapper);
      this.queryId = queryId;
      this.tableNames = tableNames;
      this.driver = driver;
      this.name = name;
      this.sql = sql;
      this.fileName = fileName;
   }

   /**
    * The driver gets a copy of the table names, so changes to it do not reach this array.
    * removeListener passes the same names, which lets it undo this registration.
    */
   @Override
   public void addListener(QueryListener queryListener) {
      String[] tableProviders = this.tableNames;
      SqlConnection connection = this.driver;
      String[] tableCopy = Arrays.copyOf(tableProviders, tableProviders.length);
      ((SqlDriverImpl)connection).addListener((String[])tableCopy, queryListener);
   }

   @Override
   public <R> Deferred execute(BundleCallback mapper) {
      return ((SqlDriverImpl)this.driver)
            .executeQuery(this.queryId, this.fileName, mapper, 0, null);
   }

   @Override
   public void removeListener(QueryListener queryListener) {
      String[] select = this.tableNames;
      SqlConnection sessionToken = this.driver;
      String[] _uid = Arrays.copyOf(select, select.length);
      ((SqlDriverImpl)sessionToken).removeListener((String[])_uid, queryListener);
   }

   @Override
   public String toString() {
      return this.name + ":" + this.sql;
   }
}
