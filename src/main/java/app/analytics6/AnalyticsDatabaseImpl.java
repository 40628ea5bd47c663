package app.analytics6;

import app.analytics.api.AnalyticsDatabase;

import app.analytics.db.AdapterHolder;
import app.analytics.db.AnalyticsQueries;
import app.analytics.db.EventStateHolder;

import app.query2.ReactiveQuery;

import app.sqlitedriver.SqlConnection;

public final class AnalyticsDatabaseImpl extends ReactiveQuery implements AnalyticsDatabase {
   public final AnalyticsQueries analyticsQueries;

   public AnalyticsDatabaseImpl(SqlConnection driver, EventStateHolder eventAdapter, AdapterHolder jobAdapter) {
      super(driver);
      // One AnalyticsQueries is built per database and shares its driver and both adapters.
      this.analyticsQueries = new AnalyticsQueries(driver, eventAdapter, jobAdapter);
   }

   public AnalyticsQueries getBILTAnalyticsQueries() {
      return analyticsQueries;
   }
}
