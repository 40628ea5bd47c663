/*
 * Serializable tool entry; both flags default false and sizes default to an empty list.
 */
package app.product

import kotlinx.serialization.Serializable

@Serializable
data class ToolDto(
    val imageName: String = "",
    val name: String = "",
    val isOptional: Boolean = false,
    val isIncluded: Boolean = false,
    val sizes: List<String> = emptyList()
)
