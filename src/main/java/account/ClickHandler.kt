/*
 * Handles one click on the sign-up screen, with the behaviour fixed by the integer given at
 * construction. It works only through the owning SignUpFragment's connection check, Facebook
 * helper, input fields, fragment managers and dialog-closing methods.
 */
package account

import android.view.View
import app.auth.FbServiceCall
import com.galvelio.mobile.utils.DialogUtils

// Click actions of SignUpFragment: 0 starts the Facebook sign-up, 1 hides the keyboard and closes all dialogs,
// any other value hides the keyboard and closes the dialog.
class ClickHandler(private val owner: SignUpFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // When offline, only the no-connection dialog is shown, on the child fragment
                // manager, and the Facebook flow does not start. With no context, nothing is
                // shown.
                if (!owner.connectorService.isConnected()) {
                    owner.context?.let {
                        val dialog = DialogUtils.createNoConnectionDialog(it)
                        dialog.showDialog(owner.childFragmentManager)
                    }
                } else {
                    // action for facebook login
                    owner.facebookHelper.fbServiceCall = FbServiceCall.SIGN_UP
                    // The listener for the result that OneMoreThingDialog posts on detach is
                    // registered before facebookLogin() runs, with the owner as lifecycle owner.
                    // The isAdded check keeps parentFragmentManager from throwing while the
                    // fragment is not attached.
                    if (owner.isAdded) {
                        owner.parentFragmentManager.setFragmentResultListener(
                            "OneMoreThingDialog",
                            owner,
                            TermsLinkListener(owner, 1),
                        )
                    }
                    owner.facebookLogin()
                }
                return
            }
            1 -> {
                // Dialogs close only when both the email and the password edit texts have window
                // tokens. A null email token also skips hiding the password keyboard.
                owner.emailField?.editText?.windowToken?.let { token ->
                    owner.hideKeyboard(token)
                    owner.passwordField?.editText?.windowToken?.let { passwordToken ->
                        owner.hideKeyboard(passwordToken)
                        owner.closeAllDialogsIfAllowed()
                    }
                }
                return
            }
            else -> {
                // Same nesting as action 1, but only closeDialogIfAllowed() is called at the end.
                owner.emailField?.editText?.windowToken?.let { token ->
                    owner.hideKeyboard(token)
                    owner.passwordField?.editText?.windowToken?.let { passwordToken ->
                        owner.hideKeyboard(passwordToken)
                        owner.closeDialogIfAllowed()
                    }
                }
                return
            }
        }
    }
}
