package account

import androidx.fragment.app.Fragment
import app.auth.callbacks.ResultCallback

class LogInDialogFactory {

    fun create(context: Fragment, resultCallback: ResultCallback): SignInFragment2 {
        // The fragment and callback are set before the instance is returned.
        return SignInFragment2().apply {
            setFragment(context)
            setLogInCallback(resultCallback)
        }
    }

}
