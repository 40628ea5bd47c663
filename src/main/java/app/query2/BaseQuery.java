/*
 * Base for query classes that hold a SQL connection. It builds placeholder lists for parameter
 * binding and tells the driver which tables changed, so that queries listening on those tables are
 * notified.
 */
package app.query2;

import java.util.Arrays;
import java.util.LinkedHashSet;

import app.androiddriver.SqlDriverImpl;

import app.functions.BundleCallback;

import app.sqlitedriver.SqlConnection;

public abstract class BaseQuery {
   public final SqlConnection driver;

   public BaseQuery(SqlConnection driver) {
      this.driver = driver;
   }

   /**
    * Builds a parenthesised list of count placeholders. 0 gives "()" and 3 gives "(?,?,?)", which
    * is one "(?" followed by two ",?". A negative count skips the loop and gives "(?)".
    */
   public final String createArguments(int count) {
      if (count == 0) {
         return "()";
      } else {
         StringBuilder builder = new StringBuilder(count + 2);
         builder.append("(?");
         int size = count + -1;

         for(int index = 0; index < size; ++index) {
            builder.append(",?");
         }

         builder.append(')');
         String arguments = builder.toString();
         return arguments;
      }
   }

   public final SqlConnection getDriver() {
      return this.driver;
   }

   public final void notifyQueries(int identifier, BundleCallback queryKeys) {
      SqlDriverImpl notifyQueries = (SqlDriverImpl)this.driver;
      notifyQueries.currentTransaction();
      LinkedHashSet queryKeys$impl = new LinkedHashSet<>();
      // The callback adds the keys of the affected queries to the set.
      queryKeys.invoke(new QueryKeyEmitter(queryKeys$impl));
      // The LinkedHashSet keeps the keys in the order the callback added them and drops duplicates
      // before they are passed to notifyListeners.
      String[] tableNames = (String[])queryKeys$impl.toArray(new String[0]);
      notifyQueries.notifyListeners((String[])Arrays.copyOf(tableNames, tableNames.length));
   }
}
