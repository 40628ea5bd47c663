/*
 * Builds a suspend block that logs out of Facebook when a current token exists and then deletes
 * the account. On the main thread, it either refreshes the screen after deletion or reports the
 * failure.
 */
package account

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun AccountSettingsFragment.deleteAccountCoroutine(): suspend CoroutineScope.() -> Unit = {
  if (AccessToken.getCurrentAccessToken() != null) {
    LoginManager.getInstance().logOut()
  }

  val result = accountManager.deleteAccount()

  if (result.isSuccess) {
    withContext(Dispatchers.Main) {
      updateAfterDelete()
    }
  }

  result.onFailure { error ->
    withContext(Dispatchers.Main) {
      handleAccountError(error)
    }
  }
}
