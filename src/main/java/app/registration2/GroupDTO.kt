/*
 * Serializable named group holding lines of fields; both properties default to null.
 */
package app.registration2

import kotlinx.serialization.Serializable

@Serializable
data class GroupDTO(
    val name: String? = null,
    val lines: List<LineDTO>? = null
)
