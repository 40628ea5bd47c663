/*
 * Creates a SignInFragment and gives it the login callback as a property rather than through its
 * arguments bundle.
 */
package account

import app.auth.callbacks.ResultCallback

class LogInDialogFactory2 {
    fun create(
        logInCallback: ResultCallback,
    ): SignInFragment {
        val signInDialog = SignInFragment()
        signInDialog.logInCallback = logInCallback
        return signInDialog
    }
}
