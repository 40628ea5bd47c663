/*
 * Creates a SignUpFragment and passes the given callback through setLogInCallback;
 * SignUpFragment's companion extends this class, so create is reachable as SignUpFragment.create.
 */
package account

import app.auth.callbacks.ResultCallback

open class SignUpFragmentFactory {

    fun create(callback: ResultCallback?): SignUpFragment {
        val fragment = SignUpFragment()
        fragment.setLogInCallback(callback)
        return fragment
    }
}
