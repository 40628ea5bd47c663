package account

import app.auth.callbacks.ResultCallback

class SignUpFragmentFactory {

        /**
         * The callback and base fragment are set through setters on a fresh instance, not passed
         * to a constructor.
         */
        fun create(logInCallback: ResultCallback?, baseFragment: androidx.fragment.app.q0_2): SignUpFragment2 {
            val fragment = SignUpFragment2()
            fragment.setLogInCallback(logInCallback)
            fragment.setBaseFragment(baseFragment)
            return fragment
        }

}
