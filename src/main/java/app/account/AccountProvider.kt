package app.account

import app.model.Account
import app.model.LoginResult
import app.model.PasswordResetResult
import app.model.SignUpResult
import app.model.VerificationEmailResult

/**
 * The user calls of the server API and the cached account (AccountRepositoryImpl). Each call
 * takes the country code the server expects in its BILT-Country-Code header first.
 */
interface AccountProvider {
    suspend fun getAccount(): Account?

    suspend fun deleteCachedAccount()

    suspend fun login(countryCode: String, email: String, password: String, fbToken: String?): Result<LoginResult>

    suspend fun logout(countryCode: String): Result<Unit>

    suspend fun signUp(
        countryCode: String,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        fbToken: String?,
    ): Result<SignUpResult>

    suspend fun sendVerificationEmail(countryCode: String, email: String): Result<VerificationEmailResult>

    suspend fun resetPassword(countryCode: String, email: String): PasswordResetResult

    suspend fun checkUserSession(countryCode: String): Result<Unit>

    suspend fun changeUserData(countryCode: String, firstName: String, lastName: String, email: String): Result<Unit>

    suspend fun deleteAccount(countryCode: String): Result<Unit>
}
