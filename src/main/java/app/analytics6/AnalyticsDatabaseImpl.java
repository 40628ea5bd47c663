/*
 * Gives SQL driver access with transaction support from TransacterImpl and one AnalyticsQueries
 * object. The constructor builds that object once from the same driver and the two adapter
 * holders, and the getter returns it.
 */
package app.analytics6;

import app.analytics.api.AnalyticsDatabase;

import app.analytics.db.AdapterHolder;
import app.analytics.db.AnalyticsQueries;
import app.analytics.db.EventStateHolder;

import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlDriver;

public final class AnalyticsDatabaseImpl extends TransacterImpl implements AnalyticsDatabase {
   public final AnalyticsQueries analyticsQueries;

   public AnalyticsDatabaseImpl(SqlDriver driver, EventStateHolder eventAdapter, AdapterHolder jobAdapter) {
      super(driver);
      this.analyticsQueries = new AnalyticsQueries(driver, eventAdapter, jobAdapter);
   }

   public AnalyticsQueries getBILTAnalyticsQueries() {
      return analyticsQueries;
   }
}
