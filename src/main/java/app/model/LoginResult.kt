/*
 * Carries a login response in which every field is nullable and defaults to null, so any subset
 * may be filled; userId is a String here, not Account's Int.
 */
package app.model

data class LoginResult(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userId: String? = null,
    val csrf: String? = null,
    val authMode: String? = null,
    val errorCode: String? = null,
    val m: String? = null,
    val status: String? = null,
    val userIntegrationId: String? = null,
    val sessionId: String? = null
)
