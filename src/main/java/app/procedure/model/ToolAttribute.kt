/*
 * Serializable tool attributes: a list of sizes, empty when absent.
 */
package app.procedure.model

import kotlinx.serialization.Serializable

@Serializable
data class ToolAttribute(
    val sizes: List<String> = emptyList()
)
