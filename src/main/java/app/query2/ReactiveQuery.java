/*
 * Abstract query base that adds nothing beyond BaseQuery's connection and helpers.
 */
package app.query2;

import app.sqlitedriver.SqlConnection;

public abstract class ReactiveQuery extends BaseQuery {
   public ReactiveQuery(SqlConnection driver) {
      super(driver);
   }
}
