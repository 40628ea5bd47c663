/*
 * Serializable line holding a nullable list of FieldDTO, null when absent.
 */
package app.registration2

import kotlinx.serialization.Serializable

@Serializable
data class LineDTO(
    val fields: List<FieldDTO>? = null

)
