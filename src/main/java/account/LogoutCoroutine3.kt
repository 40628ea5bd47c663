/*
 * Facebook logout runs only when a Facebook access token exists, and the account logout runs
 * either way. Its Result decides which handler runs on the main dispatcher, and that same Result
 * is then returned.
 */
package account

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Logs out of Facebook and the account, then continues on the main thread with the result.
suspend fun logoutCoroutine3(fragment: AccountSettingsFragment): Result<Unit> {
    if (AccessToken.getCurrentAccessToken() != null) {
        LoginManager.getInstance().logOut()
    }
    val result = fragment.accountManager.logout()
    // A Result is either a success or a failure with a non-null exception, so exactly one of the
    // two handlers runs.
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            (HandleLogoutSuccessCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        withContext(Dispatchers.Main) {
            (HandleLogoutErrorCoroutine(exception, fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
    return result
}
