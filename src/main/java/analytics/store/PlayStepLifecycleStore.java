/*
 * Stores play-step lifecycle events in the app database and queries them by product id, by product
 * and procedure id, or by event type. Deletion splits the id list with chunkForQuery and runs one
 * delete call per chunk. The store has no fields and fetches AppDatabase.INSTANCE's query object
 * on every call.
 */
package analytics.store;

import java.util.Iterator;
import java.util.List;

import analytics.data.EventPriority;
import app.analytics.db.AnalyticsQueries;
import app.analytics.db.PlayStepLifecycleEvent;
import database.AppDatabase;

public final class PlayStepLifecycleStore implements PlayStepQueryScope {
   /**
    * Passes this store as the PlayStepQueryScope so the play-step chunking wrapper accepts it.
    */
   public <T> List<List<T>> chunkForQuery(List<? extends T> list) {
      return PlayStepQueryChunks.chunkForQuery(this, list);
   }

   public List<PlayStepLifecycleEvent> getByProductId(String productIntegrationId) {
      return AppDatabase.INSTANCE.getDbQuery().getPlayStepLifecycleEventsByProductId(productIntegrationId).executeAsList();
   }

   public List<PlayStepLifecycleEvent> getByProductAndProcedureId(String productIntegrationId, int procedureId) {
      return AppDatabase.INSTANCE.getDbQuery().getPlayStepLifecycleEventsByProductAndProcedureId(productIntegrationId, procedureId).executeAsList();
   }

   public List<PlayStepLifecycleEvent> getByEventType(EventPriority eventType) {
      return AppDatabase.INSTANCE.getDbQuery().getPlayStepLifecycleEventsByEventType(eventType).executeAsList();
   }

   public void insert(PlayStepLifecycleEvent playStepLifecycleEntity) {
      AnalyticsQueries query = AppDatabase.INSTANCE.getDbQuery();
      // The arguments are positional, so their order here must match the insert query's
      // parameters; the timestamp and the millisecond timestamp are written as two separate
      // values.
      query.insertPlayStepLifecycleEvent(playStepLifecycleEntity.getId(), playStepLifecycleEntity.getProductIntegrationId(), playStepLifecycleEntity.getProcedureId(), playStepLifecycleEntity.getStepNumber(), playStepLifecycleEntity.getStepLifecycleEventType(), playStepLifecycleEntity.isEmbedded(), playStepLifecycleEntity.getEventTimestamp(), playStepLifecycleEntity.getEventTimestampMillis());
   }

   public void deleteByIds(List<String> liveStreamEventIds) {
      AnalyticsQueries query = AppDatabase.INSTANCE.getDbQuery();
      // Each chunk is its own delete call. A failure on a later chunk leaves earlier ones already
      // deleted unless a caller holds a transaction.
      Iterator iterator = this.chunkForQuery(liveStreamEventIds).iterator();
      while (iterator.hasNext()) {
         List chunk = (List) iterator.next();
         query.deletePlayStepLifecycleEventsById(chunk);
      }
   }
}
