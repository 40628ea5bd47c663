/*
 * Stores analytics events in the app database and reads them back by state, either once as a list
 * or as a Flow that re-runs the query on change. Bulk state updates and deletions split their id
 * list with chunkForQuery and issue one query call per chunk. The store keeps no fields; every
 * method goes straight to AppDatabase.INSTANCE for its query object.
 */
package analytics.store;

import java.util.Iterator;
import java.util.List;

import analytics.data.EventState;
import app.analytics.db.AnalyticsEventEntity;
import app.analytics.db.AnalyticsQueries;
import database.AppDatabase;
import app.cash.sqldelight.coroutines.FlowQuery;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import app.logging.AnalyticsLogger;

public final class AnalyticsEventStore implements EventQueryScope {
   /**
    * Passes this store as the EventQueryScope, so the shared app.query chunking helper decides how
    * the list is split.
    */
   public <T> List<List<T>> chunkForQuery(List<? extends T> list) {
      return QueryChunks.chunkForQuery(this, list);
   }

   public List<AnalyticsEventEntity> getAllEventsBySate(EventState eventState) {
      return AppDatabase.INSTANCE.getDbQuery().getAllEventsByState(eventState).executeAsList();
   }

   public Flow<List<AnalyticsEventEntity>> getAllEventsBySateFlow(EventState eventState, int limit) {
      // toFlow re-runs the limited query whenever SQLDelight reports a change to the queried
      // table, and mapToList turns each result into a list on the IO dispatcher.
      return FlowQuery.mapToList(FlowQuery.toFlow(AppDatabase.INSTANCE.getDbQuery().getAllEventsByStateWithLimit(eventState, limit)), Dispatchers.getIO());
   }

   public void insertEvent(AnalyticsEventEntity analyticsEventEntity) {
      AnalyticsQueries query = AppDatabase.INSTANCE.getDbQuery();
      AnalyticsLogger.debugLog("Saving to DB " + analyticsEventEntity, "ANALYTICS_COMPONENT_DB");
      query.insertAnalyticsEvent(analyticsEventEntity.getId(), analyticsEventEntity.getBiltDeviceId(), analyticsEventEntity.getKey(), analyticsEventEntity.getSessionId(), analyticsEventEntity.getTimestamp(), analyticsEventEntity.getMetrics(), analyticsEventEntity.getProductIntegrationId(), analyticsEventEntity.getModelIntegrationId(), analyticsEventEntity.getEventState(), analyticsEventEntity.isTraceable());
   }

   public void updateEventsState(List<String> list, EventState eventState) {
      AnalyticsLogger.debugLog("Updating events state to " + eventState, "ANALYTICS_COMPONENT_DB");
      AnalyticsQueries dbQuery = AppDatabase.INSTANCE.getDbQuery();
      // Each chunk is a separate update call, and no transaction is opened here. A failure on a
      // later chunk leaves earlier chunks already updated unless the caller holds a transaction.
      Iterator iterator = this.chunkForQuery(list).iterator();
      while (iterator.hasNext()) {
         List chunk = (List) iterator.next();
         dbQuery.updateEventsState(eventState, chunk);
      }
   }

   public void deleteEvents(List<String> list) {
      AnalyticsQueries dbQuery = AppDatabase.INSTANCE.getDbQuery();
      Iterator iterator = this.chunkForQuery(list).iterator();
      while (iterator.hasNext()) {
         List chunk = (List) iterator.next();
         dbQuery.deleteEventsById(chunk);
         AnalyticsLogger.debugLog("Deleted " + chunk.size() + " " + "AnalyticsEventEntity events", "ANALYTICS_COMPONENT_DB");
      }
   }
}
