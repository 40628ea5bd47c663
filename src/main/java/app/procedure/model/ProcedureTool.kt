/*
 * Serializable tool entry for a procedure that maps snake_case keys such as tool_id and image_url
 * onto camelCase properties.
 */
package app.procedure.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The externalId property reads the key external_file_id.
 */
@Serializable
data class ProcedureTool(
    @SerialName("tool_id") val toolId: Int = 0,
    val name: String = "",
    @SerialName("image_url") val imageUrl: String? = "",
    val included: Boolean = false,
    val optional: Boolean = false,
    @SerialName("external_file_id") val externalId: String? = "",
    val attributes: ToolAttribute? = null
)
