package account

import app.model.VerificationEmailResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crashreport.BiltLoggers
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class SendVerificationEmailCoroutine(
    private val owner: SignUpFragment,
    private val email: String,
) {
    suspend fun run() {
        // Exits without showing progress if the fragment has no activity. The same activity
        // reference goes to both handlers.
        val activity = owner.activity ?: return
        withContext(Dispatchers.Main) {
            // ShowProgressViewCoroutine's steps: not cancelable while the request runs.
            owner.isCancelable = false
            owner.progressBarGroup?.makeVisible()
        }

        owner.accountManager.sendVerificationEmail(this.email).onSuccess { emailVerificationResult ->
            withContext(Dispatchers.Main, PasswordResetEmailHandler(owner, emailVerificationResult, activity))
        }.exceptionOrNull()?.let { throwable ->
            withContext(Dispatchers.Main) {
                // ShowCancelableErrorCoroutine's steps.
                owner.isCancelable = true
                owner.progressBarGroup?.makeGone()
                BiltLoggers.getBiltLogger().e(throwable)
                DialogUtils.showDefaultError(activity)
            }
        }
    }
}

/**
 * Requests the account manager to send a verification email to the specified address
 * and reports the outcome on the main thread.
 */
suspend fun sendVerificationEmail(fragment: SignInFragment, email: String) {
    // If the fragment is detached, nothing is sent and no progress is shown.
    val activity = fragment.activity ?: return
    withContext(Dispatchers.Main) {
        // ShowProgressGroupCoroutine's steps: not cancelable while the request runs.
        fragment.isCancelable = false
        fragment.progressBarGroup?.makeVisible()
    }
    // The request runs on the caller's dispatcher. Only the UI steps switch to Main.
    val result = fragment.accountManager.sendVerificationEmail(email)
    if (result.isSuccess) {
        val emailResult = result.getOrNull() as VerificationEmailResult
        withContext(Dispatchers.Main) { fragment.handleEmailSentResult(emailResult, activity) }
    } else {
        // A failure without an exception ends here with no error shown.
        val error = result.exceptionOrNull() ?: return
        withContext(Dispatchers.Main) {
            // The sign-up error steps (ShowCancelableErrorCoroutine) on the sign-in dialog.
            fragment.isCancelable = true
            fragment.progressBarGroup?.makeGone()
            BiltLoggers.getBiltLogger().e(error)
            DialogUtils.showDefaultError(activity)
        }
    }
}
