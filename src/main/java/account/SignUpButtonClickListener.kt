/*
 * Validates the sign-up form on a button tap and, if every check passes, starts the sign-up
 * request. The checks run in a fixed order: password, then connectivity, then first name, then
 * surname. Each failure stops the chain after marking its field or showing a dialog.
 */
package account

import android.view.View
import app.dialog.showDialog
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.utils.DialogUtils
import org.apache.commons.lang3.StringUtils

class SignUpButtonClickListener(
    private val screen: SignUpFragment,
    private val passwordField: BILTInputField,
    private val nameField: BILTInputField,
    private val surnameField: BILTInputField,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!screen.stringUtil.isPasswordValid(passwordField.text.toString().trim())) {
            val message = screen.getString(R.string.screen_account_password_hint_message)
            passwordField.errorText = message
            screen.passwordErrorEnabled(true)
            return
        }

        screen.passwordErrorEnabled(false)

        // A missing e-mail field, or one with no window token, ends the tap silently before any
        // keyboard is hidden.
        val emailView = screen.emailField ?: return

        val token = emailView.windowToken ?: return
        screen.hideKeyboard(token)

        screen.hideKeyboard(passwordField.windowToken)

        if (!screen.connectorService.isConnected()) {
            screen.context?.let {
                val noConnectionDialog = DialogUtils.createNoConnectionDialog(it)
                noConnectionDialog.showDialog(screen.childFragmentManager)
            }
        } else {
            val firstName = nameField.text.toString().trim()
            // Allows only letters, digits and spaces, with at least two characters after trimming,
            // so "Jo" passes while "J" and "Anne-Marie" fail. The empty string passes the
            // character check but fails the length check.
            if (!StringUtils.isAlphanumericSpace(firstName) || firstName.length < 2) {
                nameField.errorText = screen.getString(R.string.common_error_invalid_name)
                nameField.errorEnabled = true
            } else {
                nameField.errorEnabled = false
                val lastName = surnameField.text.toString().trim()
                if (!StringUtils.isAlphanumericSpace(lastName) || lastName.length < 2) {
                    surnameField.errorText = screen.getString(R.string.common_error_invalid_name)
                    surnameField.errorEnabled = true
                } else {
                    surnameField.errorEnabled = false
                    // The progress bar is shown and the form is locked before the request is sent.
                    screen.showProgressBar()
                    screen.passwordErrorEnabled(false)
                    screen.setFieldsEnabled(false)
                    screen.sendSignUpRequest()
                }
            }
        }
    }
}
