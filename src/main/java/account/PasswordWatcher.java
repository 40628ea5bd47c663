/*
 * Watches the sign-up password field. It refreshes the sign-up button state and asks the fragment
 * to hide the password error when the trimmed password is empty or passes StringUtil's password
 * rule.
 */
package account;

import android.text.Editable;

import com.galvelio.mobile.modern.customview.BILTInputField;

import kotlin.text.StringsKt;

import app.ui.listeners.TextWatcherAdapter;

public final class PasswordWatcher extends TextWatcherAdapter
{
    public final SignUpFragment fragment;

    public PasswordWatcher(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input)
    {
        fragment.updateSignUpButtonState();
        BILTInputField passwordField = fragment.getPasswordField();
        if (passwordField != null)
        {
            String text = passwordField.getText();
            String password = text != null ? StringsKt.trim(text).toString() : null;
            // An empty password also clears the error, so blanking the field removes any shown
            // error. When the field's text is null, the error is left as it is.
            if (password != null && (password.length() == 0 || fragment.getStringUtil().isPasswordValid(password)))
            {
                fragment.passwordErrorEnabled(false);
            }
        }
    }
}
