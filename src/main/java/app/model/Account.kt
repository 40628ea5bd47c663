/*
 * Holds a user's identity, session tokens and login flag as immutable values, with a derived
 * display name.
 */
package app.model

data class Account(
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val authMode: String,
    val sessionId: String,
    val csrf: String,
    val fbToken: String,
    val isLoggedIn: Boolean,
    val userIntegrationId: String
) {
    /**
     * Trim drops the joining space when a part is empty: first "Ann", last "" gives "Ann".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()
}
