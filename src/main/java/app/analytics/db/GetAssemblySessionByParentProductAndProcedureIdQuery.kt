/*
 * Finds assembly sessions that belong to a given parent product integration and parent procedure.
 * Its listeners are tied to the session table, so observers can re-run it when sessions change.
 */
package app.analytics.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GetAssemblySessionByParentProductAndProcedureIdQuery<out T : Any>(
    private val database: AnalyticsQueries,
    private val parentProductIntegrationId: String?,
    private val parentProcedureId: Long?,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    /**
     * Each condition picks IS or = on its own, because `= NULL` never matches. For example, parent
     * id "P1" with a null procedure yields "parentProductIntegrationId = ? AND parentProcedureId
     * IS ?" bound to ("P1", null), which matches sessions under P1 that have no parent procedure.
     * Since the SQL text varies with the inputs, identifier is null so no cached statement is
     * reused.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.sqlDriver.executeQuery(
        identifier = null,
        sql = """
    |SELECT AssemblySessionEntity.assemblyProcessId, AssemblySessionEntity.productIntegrationId, AssemblySessionEntity.productId, AssemblySessionEntity.modelNumber, AssemblySessionEntity.assemblyVersion, AssemblySessionEntity.procedureId, AssemblySessionEntity.productStatus, AssemblySessionEntity.isTraceable, AssemblySessionEntity.secureAccessKeyIds, AssemblySessionEntity.parentProductIntegrationId, AssemblySessionEntity.parentProcedureId, AssemblySessionEntity.eventTimestampMillis FROM AssemblySessionEntity
    |WHERE parentProductIntegrationId ${ if (parentProductIntegrationId == null) "IS" else "=" } ?
    |AND parentProcedureId ${ if (parentProcedureId == null) "IS" else "=" } ?
    """.trimMargin(),
        mapper = mapper,
        parameters = 2,
        binders = {
            bindString(0, parentProductIntegrationId)
            bindLong(1, parentProcedureId)
        }
    )

    /**
     * Listeners are keyed by the table name, so a notification for AssemblySessionEntity reaches
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
        database.sqlDriver.addListener("AssemblySessionEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.sqlDriver.removeListener("AssemblySessionEntity", listener = listener)
    }

    override fun toString(): String =
        "BILTAnalytics.sq:getAssemblySessionByParentProductAndProcedureId"
}
