/*
 * Queries every analytics event whose state equals a given value, and ties its listeners to the
 * event table so observers can re-run it when that table changes.
 */
package app.analytics.db

import analytics.data.EventState
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class GetAllEventsByStateQuery<out T : Any>(
    private val database: AnalyticsQueries,
    private val eventState: EventState?,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    /**
     * SQL `= NULL` never matches, so a null state switches the operator to IS; for example, null
     * yields "WHERE eventState IS ?" bound to null and returns rows with no state. Because the SQL
     * text varies, identifier is null and no cached prepared statement is reused.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.sqlDriver.executeQuery(
        identifier = null,
        sql = """
    |SELECT AnalyticsEventEntity.id, AnalyticsEventEntity.biltDeviceId, AnalyticsEventEntity.key, AnalyticsEventEntity.sessionId, AnalyticsEventEntity.timestamp, AnalyticsEventEntity.metrics, AnalyticsEventEntity.productIntegrationId, AnalyticsEventEntity.modelIntegrationId, AnalyticsEventEntity.eventState, AnalyticsEventEntity.isTraceable FROM AnalyticsEventEntity
    |WHERE eventState ${ if (eventState == null) "IS" else "=" } ?
    """.trimMargin(),
        mapper = mapper,
        parameters = 1,
        binders = {
            bindString(0, eventState?.name)
        }
    )

    /**
     * Listeners are keyed by the table name, so a notification for AnalyticsEventEntity reaches
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
        database.sqlDriver.addListener("AnalyticsEventEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.sqlDriver.removeListener("AnalyticsEventEntity", listener = listener)
    }

    override fun toString(): String = "BILTAnalytics.sq:getAllEventsByState"


}
