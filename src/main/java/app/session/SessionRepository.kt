/*
 * Keeps the current account in a state flow and sends each account operation to the account
 * provider along with the cached country code. Login, logout, profile edits, session checks and
 * deletions reload the stored account afterwards. Each reload also copies the session cookie and
 * CSRF token into the shared API config. Password reset, verification email and sign-up don't
 * reload. The first reload runs on construction in a background IO scope, and a mutex keeps
 * reloads from overlapping.
 */
package app.session

import app.account.AccountProvider
import app.config2.BiltConfig
import app.geolocation.GeoRepository
import app.model.Account
import app.model.LoginResult
import app.model.PasswordResetResult
import app.model.SignUpResult
import app.model.VerificationEmailResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRepository(
    private val accountProvider: AccountProvider,
    private val geoRepository: GeoRepository
) : AccountManager {

    /**
     * Holds null until the first reload finishes, and again whenever the provider returns no
     * account.
     */
    private val accountState = MutableStateFlow<Account?>(null)

    private val refreshLock = Mutex()

    init {
        // The constructor returns before this load completes, so early readers of getAccount or
        // isLoggedIn see null and false.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            refreshAccountState()
        }
    }

    // Loads the stored account and hands its session cookie and CSRF token to the API config.
    private suspend fun loadSession(): Account? {
        val response = accountProvider.getAccount()
        // On a null account the config is left as it was, so an earlier cookie stays set.
        return response?.also {
            // For example, sessionId abc and csrf xyz give "biltSessionId=abc;
            // BILT-CSRF-Token=xyz".
            val cookie = "biltSessionId=${it.sessionId}; BILT-CSRF-Token=${it.csrf}"
            BiltConfig.INSTANCE.setCookie(cookie)
            BiltConfig.INSTANCE.setCsrfToken(it.csrf)
        }
    }


    // One reload at a time: a reload that read the account before a sign-out can't write it back
    // after the sign-out's own reload.
    private suspend fun refreshAccountState() = refreshLock.withLock {
        accountState.value = loadSession()
    }

    override suspend fun changeUserData(firstName: String, lastName: String, email: String): Result<Unit> {
        val country = geoRepository.getCashedCountryCode()
        val result = accountProvider.changeUserData(country, firstName, lastName, email)
        // Reloads whether or not the provider call succeeded, then returns the provider's result
        // unchanged.
        refreshAccountState()
        return result
    }

    override suspend fun checkUserSession(): Result<Unit> {
        val country = geoRepository.getCashedCountryCode()
        val result = accountProvider.checkUserSession(country)
        refreshAccountState()
        return result
    }

    override suspend fun deleteAccount(): Result<Unit> {
        val country = geoRepository.getCashedCountryCode()
        val result = accountProvider.deleteAccount(country)
        refreshAccountState()
        return result
    }

    override suspend fun deleteCachedAccount() {
        accountProvider.deleteCachedAccount()
        refreshAccountState()
    }

    override fun getAccount(): StateFlow<Account?> = accountState.asStateFlow()

    /**
     * A missing account counts as logged out.
     */
    override fun isLoggedIn(): Boolean = getAccount().value?.isLoggedIn ?: false


    override suspend fun login(email: String, password: String, fbToken: String?): Result<LoginResult> {
        val country = geoRepository.getCashedCountryCode()
        val result = accountProvider.login(country, email, password, fbToken)
        refreshAccountState()
        return result
    }

    override suspend fun logout(): Result<Unit> {
        val country = geoRepository.getCashedCountryCode()
        val result = accountProvider.logout(country)
        refreshAccountState()
        return result
    }

    override suspend fun resetPassword(email: String): PasswordResetResult {
        // No reload follows here, so accountState shows any effect only after a later reloading
        // call.
        return accountProvider.resetPassword(geoRepository.getCashedCountryCode(), email)
    }

    override suspend fun sendVerificationEmail(email: String): Result<VerificationEmailResult> {
        return accountProvider.sendVerificationEmail(geoRepository.getCashedCountryCode(), email)
    }

    override suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        fbToken: String?
    ): Result<SignUpResult> {
        return accountProvider.signUp(
            geoRepository.getCashedCountryCode(),
            email,
            password,
            firstName,
            lastName,
            fbToken
        )
    }


}
