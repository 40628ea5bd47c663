/*
 * Carries a sign-up response with required fields; only the numeric errorCode may be null.
 */
package app.model

data class SignUpResult(
    val status: String,
    val userId: String,
    val message: String,
    val errorCode: Int?,
    val authMode: String,
    val csrf: String,
    val firstname: String,
    val lastname: String,
    val email: String,
    val activationReq: Boolean
)
