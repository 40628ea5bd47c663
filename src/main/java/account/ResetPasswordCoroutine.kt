/*
 * Requests a password reset for the email field's untrimmed text, then passes the result to
 * checkResetPassword on the main thread.
 */
package account

import com.galvelio.mobile.modern.customview.BILTInputField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForgotPasswordFragment.resetPasswordCoroutine(emailField: BILTInputField) {
    val result = accountManager.resetPassword(
            emailField.text)
    withContext(Dispatchers.Main) {
        checkResetPassword(result)
    }
}
