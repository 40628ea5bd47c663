/*
 * Builds an SPSignUpFragment and hands it the log-in callback and base fragment through its
 * setters before returning it.
 */
package account

import app.auth.callbacks.ResultCallback

open class SPSignUpFragmentFactory {

        fun create(logInCallback: ResultCallback?, baseFragment: androidx.fragment.app.Fragment): SPSignUpFragment {
            val fragment = SPSignUpFragment()
            fragment.setLogInCallback(logInCallback)
            fragment.setBaseFragment(baseFragment)
            return fragment
        }

}
