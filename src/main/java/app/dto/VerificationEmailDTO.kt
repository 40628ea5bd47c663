package app.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys still decode.
 */
@Serializable
data class VerificationEmailDTO(
    val status: String? = null,
    val message: String? = null,
    val errorCode: String? = null,
    val userId: Int = 0,
    val authMode: String? = null,
    val email: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val activated: Int = 0,
)
