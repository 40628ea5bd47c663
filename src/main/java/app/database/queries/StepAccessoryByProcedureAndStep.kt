/*
 * One accessory row joined with the procedure and step it is linked to.
 */
package app.database.queries

data class StepAccessoryByProcedureAndStep(
    val accessoryIntegrationId: String,
    val productIntegrationId: String,
    val name: String,
    val note: String?,
    val thumbnail: String?,
    val link: String?,
    val isMarked: Boolean,
    val stepId: Long,
    val procedureId: String,
    val order: Long,
)
