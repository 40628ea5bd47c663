package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendVerificationEmailCoroutine(
    private val owner: SignUpFragment,
    private val email: String,
) {
    suspend fun run() {
        // Exits without showing progress if the fragment has no activity. The same activity
        // reference goes to both handlers.
        val activity = owner.activity ?: return
        withContext(Dispatchers.Main) {
            ShowProgressViewCoroutine(owner)
        }

        owner.accountManager.sendVerificationEmail(this.email).onSuccess { emailVerificationResult ->
            withContext(Dispatchers.Main) {
                PasswordResetEmailHandler(owner, emailVerificationResult, activity)
            }
        }.exceptionOrNull()?.let { throwable ->
            withContext(Dispatchers.Main) {
                ShowCancelableErrorCoroutine(owner, throwable, activity)
            }
        }
    }
}
