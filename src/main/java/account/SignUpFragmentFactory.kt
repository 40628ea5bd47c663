package account

import app.auth.callbacks.ResultCallback

open class SignUpFragmentFactory {

        /**
         * The callback and base fragment are set through setters on a fresh instance, not passed
         * to a constructor.
         */
        fun create(logInCallback: ResultCallback?, baseFragment: androidx.fragment.app.Fragment): SignUpFragment2 {
            val fragment = SignUpFragment2()
            fragment.setLogInCallback(logInCallback)
            fragment.setBaseFragment(baseFragment)
            return fragment
        }

}
