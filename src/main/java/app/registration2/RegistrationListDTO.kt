package app.registration2

import kotlinx.serialization.Serializable

/**
 * A response without "data" decodes to an empty list rather than failing.
 */
@Serializable
data class RegistrationListDTO(
    val data: List<RegistrationDTO> = emptyList<RegistrationDTO>()
)

/** The name the registration API and RegistrationSaver give the list (the written serializer's class). */
typealias MyRegistration = RegistrationListDTO
