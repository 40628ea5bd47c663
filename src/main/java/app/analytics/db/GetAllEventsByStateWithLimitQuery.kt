/*
 * Queries analytics events whose state equals a given value, capped at a row count, and ties its
 * listeners to the event table so observers can re-run it when that table changes.
 */
package app.analytics.db

import analytics.data.EventState
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetAllEventsByStateWithLimitQuery<out T : Any>(
    private val database: AnalyticsQueries,
    private val eventState: EventState?,
    private val limit: Long,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    /**
     * The state is bound as the enum name, or null with IS in place of =, and limit fills the
     * second placeholder. With no ORDER BY, which rows fall within the limit is left to the
     * database; for example, limit 10 with 25 matches returns some 10 of them.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.sqlDriver.executeQuery(
        identifier = null,
        sql = """
    |SELECT AnalyticsEventEntity.id, AnalyticsEventEntity.biltDeviceId, AnalyticsEventEntity.key, AnalyticsEventEntity.sessionId, AnalyticsEventEntity.timestamp, AnalyticsEventEntity.metrics, AnalyticsEventEntity.productIntegrationId, AnalyticsEventEntity.modelIntegrationId, AnalyticsEventEntity.eventState, AnalyticsEventEntity.isTraceable FROM AnalyticsEventEntity
    |WHERE eventState ${ if (eventState == null) "IS" else "=" } ?
    |LIMIT ?
    """.trimMargin(),
        mapper = mapper,
        parameters = 2,
        binders = {
            bindString(0, eventState?.name)
            bindLong(1, limit)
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

    override fun toString(): String = "BILTAnalytics.sq:getAllEventsByStateWithLimit"


}
