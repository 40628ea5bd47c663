/*
 * Logs in through the sign-in fragment's account manager. On success it calls checkUpdates in the
 * current context, then switches to the main thread to construct a LoginResultHandler with the
 * credentials; on failure it hands the exception to ShowErrorCoroutine on the main thread.
 */
package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginAndCheckUpdatesCoroutine(
    private val presenter: SignInFragment,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        presenter.accountManager.login(
            this.username,
            this.password,
            null
        ).onSuccess { credentials ->
            presenter.checkUpdates()
            withContext(Dispatchers.Main) {
                LoginResultHandler(presenter, credentials, this@LoginAndCheckUpdatesCoroutine.username, this@LoginAndCheckUpdatesCoroutine.password)
            }
        }.exceptionOrNull()?.let { throwable ->
            withContext(Dispatchers.Main) {
                ShowErrorCoroutine(presenter, throwable)
            }
        }
    }
}
