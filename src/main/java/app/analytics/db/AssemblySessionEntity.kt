/*
 * Holds one stored assembly session row, optionally tied to a parent through a nullable parent
 * integration id and parent procedure id.
 */
package app.analytics.db

data class AssemblySessionEntity(
    val assemblyProcessId: String,
    val productIntegrationId: String,
    val productId: Long,
    val modelNumber: String,
    val assemblyVersion: Long,
    val procedureId: Long,
    val productStatus: String,
    val isTraceable: Boolean,
    val secureAccessKeyIds: String?,
    val parentProductIntegrationId: String?,
    val parentProcedureId: Long?,
    val eventTimestampMillis: Long
)
