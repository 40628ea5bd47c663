/*
 * Validates the sign-up e-mail and its confirmation when a watched field loses focus, acting as a
 * callback that receives a Boolean focus state. The constructor picks the mode: 0 checks the
 * confirmation field against the screen's e-mail, and 1 checks the e-mail field against the
 * screen's confirmation. Both modes set a format error on the watched field and put any mismatch
 * error on the confirmation field.
 */
package account

import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField

class EmailFieldValidator : (Boolean) -> Unit {
	/**
	 * Set to 0 or 1 by the constructor, and any value other than 0 takes the e-mail-field branch.
	 */
	private val mode: Int
	private val field: BILTInputField
	private val signUpScreen: SignUpFragment

	// Checks the confirmation field against the screen's e-mail field
	constructor(signUpScreen: SignUpFragment, field: BILTInputField) {
		this.mode = 0
		this.field = field
		this.signUpScreen = signUpScreen
	}

	// Checks the e-mail field and marks the screen's confirmation field on mismatch
	constructor(field: BILTInputField, signUpScreen: SignUpFragment) {
		this.mode = 1
		this.field = field
		this.signUpScreen = signUpScreen
	}

	override fun invoke(hasFocus: Boolean) {
		when (this.mode) {
			0 -> if (!hasFocus) {
				// A null e-mail field on the screen skips every check in this mode.
				val emailField = this.signUpScreen.emailField?.text?.trim()?.toString()
				if (emailField != null) {
					val confirmEmail = this.field.text.trim().toString()
					if (confirmEmail.length > 0 && !this.signUpScreen.stringUtil.isEmailValid(confirmEmail)) {
						this.field.errorText = this.signUpScreen.getString(R.string.common_wrong_email_error_message_short)
						this.field.errorEnabled = true
					} else if (emailField.length > 0 && confirmEmail.length > 0 && this.signUpScreen.stringUtil.isEmailValid(emailField) && this.signUpScreen.stringUtil.isEmailValid(confirmEmail) && emailField != confirmEmail) {
						this.field.errorText = this.signUpScreen.getString(R.string.common_error_emails_do_not_match)
						this.field.errorEnabled = true
					}
				}
			}
			else -> {
				if (!hasFocus) {
					val emailField = this.field.text.trim().toString()
					val confirmEmail = this.signUpScreen.confirmEmailField?.text?.trim()?.toString() ?: ""
					if (emailField.length > 0 && !this.signUpScreen.stringUtil.isEmailValid(emailField)) {
						this.field.errorText = this.signUpScreen.getString(R.string.common_wrong_email_error_message_short)
						this.field.errorEnabled = true
					}
					if (emailField.length > 0 && confirmEmail.length > 0 && this.signUpScreen.stringUtil.isEmailValid(emailField) && this.signUpScreen.stringUtil.isEmailValid(confirmEmail) && emailField != confirmEmail) {
						this.signUpScreen.confirmEmailField?.errorText = this.signUpScreen.getString(R.string.common_error_emails_do_not_match)
						this.signUpScreen.confirmEmailField?.errorEnabled = true
					}
				}
				// Runs on every call in this mode, whether focus is gained or lost, while mode 0
				// never refreshes the button.
				this.signUpScreen.updateSignUpButtonState()
			}
		}
	}
}
