/*
 * Carries a verification-email response; all fields are required, and errorCode is a String here,
 * not an Int.
 */
package app.model

data class VerificationEmailResult(
    val status: String,
    val message: String,
    val errorCode: String,
    val userId: Int,
    val authMode: String,
    val email: String,
    val firstname: String,
    val lastname: String,
    val activated: Int
)
