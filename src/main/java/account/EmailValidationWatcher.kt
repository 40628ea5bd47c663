package account

import android.text.Editable
import app.ui.listeners.TextWatcherAdapter

class EmailValidationWatcher(
    private val fragment: SignUpFragment
) : TextWatcherAdapter() {

    override fun afterTextChanged(editable: Editable) {
        // Runs before the null checks, so the button state refreshes even when a field is missing.
        fragment.updateSignUpButtonState()
        // Both values are trimmed, so surrounding spaces never affect validity or the match below;
        // a missing field or text stops here.
        val email = fragment.emailField?.text?.trim()?.toString() ?: return
        val repeatEmail = fragment.confirmEmailField?.text?.trim()?.toString() ?: return

        // Hide the error states while the fields are being edited
        if (email.isEmpty() || fragment.stringUtil.isEmailValid(email)) {
            fragment.emailField?.errorEnabled = false
        }
        if (repeatEmail.isEmpty()) {
            fragment.confirmEmailField?.errorEnabled = false
        }

        when {
            // clear the repeat email's error state once it is a valid address
            fragment.stringUtil.isEmailValid(repeatEmail) -> {
                if (email.isEmpty()) {
                    fragment.confirmEmailField?.errorEnabled = false
                } else {
                    if (!fragment.stringUtil.isEmailValid(email)) {
                        fragment.confirmEmailField?.errorEnabled = false
                    }
                    //both are valid email addresses and they match
                    if (fragment.stringUtil.isEmailValid(email) && repeatEmail == email) {
                        fragment.confirmEmailField?.errorEnabled = false
                    }
                }
            }
        }
    }
}
