/*
 * Static entry points for the analytics database. One returns the shared AnalyticsDatabaseSchema
 * singleton and the other builds a new AnalyticsDatabaseImpl. Both take a KClass argument that
 * neither reads.
 */
package app.analytics6;

import app.analytics.api.AnalyticsDatabase;

import app.analytics.db.AdapterHolder;
import app.analytics.db.EventStateHolder;

import kotlin.reflect.KClass;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

public abstract class AnalyticsDatabaseKt {
   public static final SqlSchema getSchema(KClass factory) {
      return (SqlSchema)AnalyticsDatabaseSchema.INSTANCE;
   }

   public static final AnalyticsDatabase newInstance(KClass factory, SqlDriver driver, 
      EventStateHolder eventAdapter, 
      AdapterHolder jobAdapter) {
      return new AnalyticsDatabaseImpl(driver, eventAdapter, jobAdapter);
   }
}
