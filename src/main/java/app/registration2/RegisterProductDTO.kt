/*
 * Serializable payload of RegistrationFieldDTO entries; isTest defaults to 0, fields to an empty
 * mutable list.
 */
package app.registration2

import kotlinx.serialization.Serializable

@Serializable
data class RegisterProductDTO(
    val isTest: Int? = 0,
    val fields: MutableList<RegistrationFieldDTO> = ArrayList(),
)
