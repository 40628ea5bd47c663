/*
 * Holds one column adapter that converts EventPriority values to and from String. The field is set
 * once in the constructor, and it can be read directly or through the getter.
 */
package app.analytics.db;

import analytics.data.EventPriority;
import app.cash.sqldelight.ColumnAdapter;

public final class AdapterHolder {
   public final ColumnAdapter<EventPriority, String> stepLifecycleEventTypeAdapter;

   public AdapterHolder(ColumnAdapter<EventPriority, String> stepLifecycleEventTypeAdapter) {
      this.stepLifecycleEventTypeAdapter = stepLifecycleEventTypeAdapter;
   }

   public final ColumnAdapter<EventPriority, String> getStepLifecycleEventTypeAdapter() {
      return this.stepLifecycleEventTypeAdapter;
   }
}
