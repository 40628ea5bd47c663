/*
 * Holds one procedure's tools, counts, name, average time and selected step.
 */
package app.product

data class Procedure(
    val tools: List<Tools>?,
    val procedureId: Int,
    val stepsCount: Int,
    val peopleRequired: Int,
    val procedureName: String?,
    val avgTime: String?,
    val selectedStepIndex: Int,
)
