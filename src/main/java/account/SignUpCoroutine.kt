/*
 * Signs up with the four form fields, using an empty string for any absent field and null as the
 * last argument. Because Kotlin's Result holds either a value or an exception, exactly one handler
 * runs: handleSuccessSignUpCoroutine on success or logAndShowErrorCoroutine on failure, both on
 * the main thread.
 */
package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignUpFragment.signUpCoroutine() {
    // Names, email and password are trimmed.
    val firstName = nameField?.text?.trim() ?: ""
    val lastName = lastNameField?.text?.trim() ?: ""
    val email = emailField?.text?.trim() ?: ""
    val password = passwordField?.text?.trim() ?: ""
    val result = accountManager.signUp(
            firstName,
            lastName,
            email,
            password,
            null)
    if (result.isSuccess) {
        val signUpResult = result.getOrNull()
        withContext(Dispatchers.Main) {
            handleSuccessSignUpCoroutine(signUpResult)
        }
    }
    result.exceptionOrNull()?.let { error ->
        withContext(Dispatchers.Main) {
            logAndShowErrorCoroutine(error)
        }
    }
}
