/*
 * Calls accountManager.signUp in the caller's coroutine context and switches to the main
 * dispatcher only to report the outcome.
 */
package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crashreport.BiltLoggers
import com.galvelio.mobile.utils.DialogUtils

/** Signs the user up and hands the outcome to [presenter] on the main thread. */
class OneMoreThingSignUpCoroutine(private val presenter: OneMoreThingDialog) {

    suspend operator fun invoke() {
        // A missing name, e-mail or password is sent as an empty string, while userId is passed as
        // it is, even when null.
        val result = presenter.accountManager.signUp(
            firstName = presenter.userFirstName ?: "",
            lastName = presenter.userLastName ?: "",
            email = presenter.userEmail ?: "",
            password = presenter.userPassword ?: "",
            fbToken = presenter.userId
        )
        if (result.isSuccess) {
            val signUpResult = result.getOrThrow()
            withContext(Dispatchers.Main) { presenter.handleSuccessSignUp(signUpResult) }
        }
        // exceptionOrNull is non-null only for a failed result, so exactly one of the two branches
        // runs.
        val error = result.exceptionOrNull()
        if (error != null) {
            withContext(Dispatchers.Main) {
                BiltLoggers.getBiltLogger().e(error)
                DialogUtils.showDefaultError(presenter.activity)
            }
        }
    }

}
