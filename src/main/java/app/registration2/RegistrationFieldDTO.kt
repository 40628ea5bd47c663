/*
 * One named, typed registration field, serializable both as JSON and through Java serialization
 * with a fixed version id.
 */
package app.registration2

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationFieldDTO(
    val name: String = "",
    val value: String? = "",
    val type: String = "",
    val label: String = ""
) : java.io.Serializable {
    companion object {
        const val serialVersionUID = -8154000546503716612L
    }
}
