/*
 * Builds a new SignInFragment, setting the host fragment and result callback on it before
 * returning it.
 */
package account

import androidx.fragment.app.Fragment
import app.auth.callbacks.ResultCallback

class LogInDialogFactory {

    fun create(context: Fragment, resultCallback: ResultCallback): SignInFragment {
        return SignInFragment().apply {
            fragment = context
            logInCallback = resultCallback
        }
    }

}
