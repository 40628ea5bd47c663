/*
 * Serializable steps for one procedure; absent fields decode as zero and empty.
 */
package app.product

import kotlinx.serialization.Serializable

@Serializable
data class ProcedureStepDTO(
    val procedureId: Int = 0,
    val steps: List<StepDTO>? = emptyList(),
) {
    companion object
}
