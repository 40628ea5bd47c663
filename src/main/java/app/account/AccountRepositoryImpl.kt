/*
 * Keeps a locally stored account row in step with a remote user API. Each operation calls the API
 * through safeApiCall, turns the wrapped answer into a Kotlin Result, and then creates, updates or
 * clears the stored row depending on the outcome. Sign-up and login share a fallback: when an HTTP
 * error arrives, its body is parsed into the same DTO a success would carry, so a rejection can
 * still reach callers as a described result. Login stores the account only when the mapped status
 * is not "ERROR", while logout and failed session checks clear it. The repository passes itself
 * into SignUpCall, LoginResultMapper and ResetPasswordCall.
 */
package app.account

import app.crashreport.biltLogger
import app.dto.ChangeUserDataResponseDTO
import app.dto.LoginDTO
import app.dto.SignUpDTO
import app.dto.UserDTO
import app.dto.VerificationEmailDTO
import app.model.Account
import app.model.AuthMode
import app.model.LoginResult
import app.model.PasswordResetResult
import app.model.SignUpResult
import app.model.VerificationEmailResult
import app.result2.ErrorResult
import app.result2.SuccessResult
import app.result2.getOrNull
import app.result2.safeApiCall
import app.result2.toCatchingResult
import app.result2.toResult
import com.galvelio.selteza.api.user.UserApi
import com.galvelio.database.dao.account.AccountDao
import kotlinx.serialization.json.Json
import retrofit2.HttpException

internal class AccountRepositoryImpl(
    private val accountDao: AccountDao,
    internal val userApi: UserApi,
) : AccountProvider {

    override suspend fun deleteAccount(countryCode: String): Result<Unit> {
        val accountDBO = accountDao.getAccount()
        if (accountDBO != null) {
            // The server call needs the userId from the stored row, so deletion is impossible
            // without a cached account.
            val deleteResult = safeApiCall { userApi.deleteAccount(countryCode, accountDBO.userId) }
            if (deleteResult is SuccessResult) {
                // The cache is cleared only when the success carries a non-null result; a success
                // with a null payload leaves the row in place but is still returned as the result.
                deleteResult.result?.let {
                    deleteCachedAccount()
                }
            }
            return deleteResult.toResult()
        }
        return Result.failure(Exception("Account not found"))
    }

    override suspend fun getAccount(): Account? {
        return accountDao.getAccount()?.toAccount()
    }

    override suspend fun deleteCachedAccount() {
        // Every account row is removed, not just the current one.
        accountDao.deleteAccountsAll()
    }

    override suspend fun signUp(
        countryCode: String,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        fbToken: String?,
    ): Result<SignUpResult> {

        // SignUpCall is built with the repository itself and invoked at once inside safeApiCall.
        val signUpResponse = safeApiCall { SignUpCall(fbToken, firstName, lastName, email, password, this, countryCode)() }

        return when (signUpResponse) {
            is SuccessResult -> signUpResponse.toCatchingResult { it: SignUpDTO -> it.toSignUpResult() }
            is ErrorResult -> {
                // A rejected sign-up may still describe its outcome in the error body
                val errorBody = (signUpResponse.error as? HttpException)?.response()?.errorBody()?.string()
                val signUpDTO = errorBody?.let { body ->
                    if (body.isNotEmpty()) {
                        // ignoreUnknownKeys lets an error body with extra fields still decode into
                        // SignUpDTO.
                        val json = Json { ignoreUnknownKeys = true }
                        // A body that fails to decode is logged and treated as absent, so the
                        // original HTTP error is returned instead.
                        runCatching { json.decodeFromString<SignUpDTO>(body) }
                            .onFailure { biltLogger.e(it) }
                            .getOrNull()
                    } else {
                        null
                    }
                }
                // For example, a 4xx whose body decodes to a SignUpDTO becomes Result.success,
                // while an empty body yields Result.failure(HttpException).
                signUpDTO?.toSignUpResult()?.let { Result.success(it) }
                    ?: Result.failure(signUpResponse.error)
            }
        }
    }

    override suspend fun sendVerificationEmail(
        countryCode: String,
        email: String,
    ): Result<VerificationEmailResult> {
        // The answer's status and message tell the screens whether the e-mail went out.
        return safeApiCall { userApi.sendVerificationEmail(countryCode, email) }
            .toCatchingResult { it: VerificationEmailDTO -> UserMappers.toVerificationEmailResult(it) }
    }

    override suspend fun login(
        countryCode: String,
        email: String,
        password: String,
        fbToken: String?,
    ): Result<LoginResult> {

        // A non-null fbToken selects the Facebook mode and is also sent as authId; a null token
        // selects the other mode with a null authId.
        val authMode = fbToken?.let {
            AuthMode.FACEBOOK_AUTH_MODE.mode
        } ?: AuthMode.BILT_AUTH_MODE.mode

        val user = UserDTO(email = email, password = password, authMode = authMode, authId = fbToken)

        val loginResponse = safeApiCall { userApi.login(countryCode, user) }

        val loginCatchingResult = when (loginResponse) {
            is SuccessResult -> loginResponse.toCatchingResult(LoginResultMapper(authMode, this))
            is ErrorResult -> {
                // A rejected login may still describe its outcome in the error body
                val errorBody = (loginResponse.error as? HttpException)?.response()?.errorBody()?.string()
                val loginDTO = errorBody?.let { body ->
                    if (body.isNotEmpty()) {
                        val json = Json { ignoreUnknownKeys = true }
                        runCatching { json.decodeFromString<LoginDTO>(body) }
                            .onFailure { biltLogger.e(it) }
                            .getOrNull()
                    } else {
                        null
                    }
                }
                loginDTO?.toLoginResult()?.let { Result.success(it) }
                    ?: Result.failure(loginResponse.error)
            }
        }

        // Only a successful result whose status is not "ERROR", compared ignoring case, is cached.
        // This includes one decoded from an error body, so a status of "error" is not stored.
        if (loginCatchingResult.isSuccess) {
            val loginResult = loginCatchingResult.getOrNull()
            if (loginResult != null && loginResult.status.equals("ERROR", true)
                    .not()
            ) {
                // fbToken is passed along so the stored row keeps the token used to sign in.
                accountDao.create(loginResult.toAccountDBO(fbToken))
            }
        }

        return loginCatchingResult
    }

    override suspend fun logout(accountId: String): Result<Unit> {
        // The cache is cleared before the server call, so the local logout holds even if the
        // request fails.
        deleteCachedAccount()
        return safeApiCall { userApi.logout(accountId) }
            .toResult()
    }

    override suspend fun resetPassword(
        countryCode: String,
        email: String,
    ): PasswordResetResult {
        val resetPasswordResult = safeApiCall { ResetPasswordCall(this, countryCode, email)() }
        return resetPasswordResult.toResetPasswordResult()
    }

    override suspend fun checkUserSession(accountId: String): Result<Unit> {
        val account = accountDao.getAccount()
        // The server is asked only when a stored row says it is logged in; otherwise the cache is
        // cleared and a failure is returned.
        if (account != null && account.isLoggedIn) {
            return safeApiCall { userApi.checkUserSession(accountId) }
                .toResult()
        }

        deleteCachedAccount()
        return Result.failure(Exception("User not logged in"))
    }

    override suspend fun changeUserData(
        account: String,
        firstName: String,
        lastName: String,
        phone: String,
    ): Result<Unit> {

        val cachedAccount = getAccount()
        if (cachedAccount == null) {
            return Result.failure(Exception("Account not found"))
        }

        // Only the names are compared, so a request with unchanged names returns success without
        // contacting the server.
        if (cachedAccount.firstName == firstName && cachedAccount.lastName == lastName) {
            return Result.success(Unit)
        }

        val user = UserDTO(firstName, lastName, phone)
        val result = safeApiCall { userApi.changeUserData(account, user) }
        // A refused call keeps its error (a 401 tells the screen the session is gone).
        if (result is ErrorResult) return Result.failure(result.error)
        // A null response and any status other than exactly "SUCCESS" both end in the same generic
        // failure.
        val response = result.getOrNull<ChangeUserDataResponseDTO>()
        if (response == null) {
            return Result.failure(Exception("Error changing user data"))
        }
        if (response.status != "SUCCESS") {
            return Result.failure(Exception("Error changing user data"))
        }

        // The stored names change only after the server confirms; the phone number is not written
        // locally.
        accountDao.updateName(firstName, lastName)
        return Result.success(Unit)
    }

    companion object
}
