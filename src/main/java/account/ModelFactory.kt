/*
 * Factory that returns a new ForgotPasswordFragment on every create call.
 */
package account

open class ModelFactory {
    fun create(): ForgotPasswordFragment {
        return ForgotPasswordFragment()
    }
}
