package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Signs the user up and hands the outcome to [presenter] on the main thread. */
class SignUpCoroutine2(private val presenter: SignUpDialogFragment) {

    suspend operator fun invoke() {
        // Missing name, email or password fields are sent as empty strings.
        val result = presenter.accountManager.signUp(
            presenter.arg_to_manager_sign_up_userFirstName ?: "",
            presenter.arg_to_manager_sign_up_userLastName ?: "",
            presenter.arg_to_manager_sign_up_userEmail ?: "",
            presenter.arg_to_manager_sign_up_userPassword ?: "",
            presenter.arg_to_manager_sign_up_userId
        )
        // A Result holds either a value or an exception, so only one of these two branches runs.
        if (result.isSuccess) {
            val signUpResult = result.getOrThrow()
            withContext(Dispatchers.Main, HandleSignUpSuccessCoroutine(presenter, signUpResult))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            withContext(Dispatchers.Main, ShowDefaultErrorCoroutine<Any?>(error, presenter))
        }
    }

}
