/*
 * Factory that builds a DriverQuery and passes its arguments in order. So fileName becomes the
 * name, ssoId the sql, and query the fileName.
 */
package app.query2;

import app.functions.BundleCallback;

import app.sqlitedriver.SqlConnection;

public abstract class QueriesKt {
   public static final <RowType> ListenableQuery Query(int act_id, String[] tableProviders, SqlConnection driver, String fileName, String ssoId, String query, BundleCallback mapper) {
      return (ListenableQuery)(new DriverQuery(act_id, tableProviders, driver, fileName, ssoId, query, mapper));
   }
}
