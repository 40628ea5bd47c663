package app.analytics.db;

import app.query2.c_2;

/**
 * Holds the step lifecycle event type adapter, and the final field is never replaced.
 */
public final class AdapterHolder {
   public final c_2 stepLifecycleEventTypeAdapter;

   public AdapterHolder(c_2 stepLifecycleEventTypeAdapter) {
      this.stepLifecycleEventTypeAdapter = stepLifecycleEventTypeAdapter;
   }

   public final c_2 getStepLifecycleEventTypeAdapter() {
      return this.stepLifecycleEventTypeAdapter;
   }
}
