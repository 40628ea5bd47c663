/*
 * Serializable tools for one procedure; absent fields decode as zero and empty.
 */
package app.product

import kotlinx.serialization.Serializable

@Serializable
data class ProcedureToolDto(
    val procedureId: Int = 0,
    val tools: List<ToolDto> = emptyList(),
) {
    companion object
}
