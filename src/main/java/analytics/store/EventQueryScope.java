/*
 * Declares the analytics event store operations. By extending QueryChunkable, it lets the event
 * chunking helper accept any implementation, such as AnalyticsEventStore, as its scope.
 */
package analytics.store;

import analytics.data.EventState;
import app.analytics.db.AnalyticsEventEntity;
import app.query.QueryChunkable;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface EventQueryScope extends QueryChunkable {
    List<AnalyticsEventEntity> getAllEventsBySate(EventState eventState);

    Flow<List<AnalyticsEventEntity>> getAllEventsBySateFlow(EventState eventState, int limit);

    void insertEvent(AnalyticsEventEntity analyticsEventEntity);

    void updateEventsState(List<String> list, EventState eventState);

    void deleteEvents(List<String> list);
}
