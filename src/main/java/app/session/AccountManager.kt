package app.session

import app.model.Account
import app.model.LoginResult
import app.model.PasswordResetResult
import app.model.SignUpResult
import app.model.VerificationEmailResult
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account as the screens see it (SessionRepository): the account state, and the
 * calls that change the session.
 */
interface AccountManager {
    fun getAccount(): StateFlow<Account?>

    fun isLoggedIn(): Boolean

    /** [fbToken] is the Facebook access token of a Facebook login, null for e-mail and password. */
    suspend fun login(email: String, password: String, fbToken: String? = null): Result<LoginResult>

    suspend fun logout(): Result<Unit>

    suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        fbToken: String? = null,
    ): Result<SignUpResult>

    suspend fun sendVerificationEmail(email: String): Result<VerificationEmailResult>

    suspend fun resetPassword(email: String): PasswordResetResult

    suspend fun checkUserSession(): Result<Unit>

    suspend fun changeUserData(firstName: String, lastName: String, email: String): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    suspend fun deleteCachedAccount()
}
