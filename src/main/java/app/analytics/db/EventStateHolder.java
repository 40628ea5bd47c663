/*
 * Wraps a single column adapter that maps EventState values to and from their String database
 * form, returned by its only getter.
 */
package app.analytics.db;

import analytics.data.EventState;
import app.cash.sqldelight.ColumnAdapter;

public final class EventStateHolder {
   public final ColumnAdapter<EventState, String> eventStateAdapter;

   public EventStateHolder(ColumnAdapter<EventState, String> eventStateAdapter) {
      this.eventStateAdapter = eventStateAdapter;
   }

   public final ColumnAdapter<EventState, String> getEventStateAdapter() {
      return this.eventStateAdapter;
   }
}
