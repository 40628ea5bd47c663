/*
 * Runs after a sign-in request finishes, taking the SignInFragment out of its loading state and
 * acting on the result. A non-null response whose status is null or anything but "ERROR" counts as
 * success: fingerprint data may be saved, logInCallback receives the response and the fragment is
 * dismissed. An error status re-enables the fields and shows either a check-email dialog or a
 * wrong-credentials message, while a null response shows a generic error.
 */
package account

import app.model.LoginResult
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import kotlinx.coroutines.CoroutineScope

class LoginResultHandler(
    private val fragment: SignInFragment,
    private val response: LoginResult?,
    private val login: String?,
    private val pin: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideProgress()
        if (response != null) {
            // The comparison ignores case, so a status of "error" also fails, while a null status
            // counts as success.
            if (response.status == null || !"ERROR".equals(response.status, ignoreCase = true)) {
                // save the fingerprint data when there is none or it differs from the stored host value
                val preferences = fragment.biltPreferences
                when {
                    preferences.valueFingerprintMap == null -> fragment.saveUserDataFingerprint(login.orEmpty(), pin.orEmpty())
                    // When the stored fingerprint value equals the string stored under
                    // KEY_URL_HOST, nothing is saved.
                    preferences.valueFingerprintMap != null && preferences.valueFingerprintMap != preferences.getString(
                        "KEY_URL_HOST"
                    ) -> fragment
                        .saveUserDataFingerprint(login.orEmpty(), pin.orEmpty())
                }
                val callback = fragment.logInCallback
                callback?.run(response)
                fragment.dismiss()
            } else {
                if (fragment.isAdded) {
                    fragment.setFieldsEnabled(true)
                    if ("Account not verified".equals(response.m, ignoreCase = true)) {
                        fragment.showCheckEmailDialog(login.orEmpty())
                    } else fragment.showEmailOrPasswordIncorrectMessage()
                }
            }
        } else {
            // Fields are re-enabled even when the fragment is detached; only the error dialog
            // needs the fragment to be added.
            fragment.setFieldsEnabled(true)
            if (fragment.isAdded) {
                DialogUtils.showException(fragment.resources.getString(R.string.screen_login_email_or_password_incorrect_message))
            }
        }
    }
}
