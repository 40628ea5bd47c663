package app.registration2

import kotlinx.serialization.Serializable

/**
 * A missing "groups" key gives an empty list, but an explicit JSON null stays null.
 */
@Serializable
data class RegistrationFormDTO(
    val groups: List<GroupDTO>? = emptyList()
)

/** The name the registration API and the start-up actions give the form. */
typealias RegistrationForm = RegistrationFormDTO
