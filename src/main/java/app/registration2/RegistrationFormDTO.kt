package app.registration2

import kotlinx.serialization.Serializable

/**
 * A missing "groups" key gives an empty list, but an explicit JSON null stays null.
 */
@Serializable
data class RegistrationFormDTO(
    val groups: List<GroupDTO>? = emptyList()
)
