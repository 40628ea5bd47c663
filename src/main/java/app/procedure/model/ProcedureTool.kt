package app.procedure.model

import kotlinx.serialization.Serializable

/**
 * Absent imageUrl or externalId decode as "", while an explicit null stays null.
 */
@Serializable
data class ProcedureTool(
    val toolId: Int = 0,
    val name: String = "",
    val imageUrl: String? = "",
    val included: Boolean = false,
    val optional: Boolean = false,
    val externalId: String? = "",
    val attributes: ToolAttribute? = null
)
