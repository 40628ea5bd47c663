package app.analytics.db;

import app.query2.ColumnAdapter;

/**
 * Holds the adapter for the event state column.
 */
public final class EventStateHolder {
   public final ColumnAdapter eventStateAdapter;

   public EventStateHolder(ColumnAdapter eventStateAdapter) {
      this.eventStateAdapter = eventStateAdapter;
   }

   public final ColumnAdapter getEventStateAdapter() {
      return this.eventStateAdapter;
   }
}
