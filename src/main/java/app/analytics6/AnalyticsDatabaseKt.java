package app.analytics6;

import app.analytics.api.AnalyticsDatabase;

import app.analytics.db.AdapterHolder;
import app.analytics.db.EventStateHolder;

import app.reflect.ClassReference;

import app.sqlitedriver.SchemaCallback;
import app.sqlitedriver.SqlConnection;

public abstract class AnalyticsDatabaseKt {
   /**
    * The class reference is not read; every caller gets the same schema instance.
    */
   public static final SchemaCallback getSchema(ClassReference factory) {
      return (SchemaCallback)AnalyticsDatabaseSchema.INSTANCE;
   }

   /**
    * Each call builds a new database over the given driver; the class reference is not read.
    */
   public static final AnalyticsDatabase newInstance(ClassReference factory, SqlConnection driver, 
      EventStateHolder eventAdapter, 
      AdapterHolder jobAdapter) {
      return new AnalyticsDatabaseImpl(driver, eventAdapter, jobAdapter);
   }
}
