/*
 * Watches the sign-in email field. Each edit refreshes the login button state, and the field's
 * error is cleared once the fragment's StringUtil accepts the text as an email.
 */
package account;

import android.text.Editable;

import com.galvelio.mobile.modern.customview.BILTInputField;
import com.galvelio.mobile.utils.StringUtil;

import app.ui.listeners.TextWatcherAdapter;

public final class LoginEmailWatcher extends TextWatcherAdapter
{
    public final SignInFragment fragment;
    public final BILTInputField field;

    public LoginEmailWatcher(SignInFragment dialog, BILTInputField field)
    {
        this.fragment = dialog;
        this.field = field;
    }

    @Override
    public void afterTextChanged(Editable input)
    {
        fragment.updateLoginButtonState();
        StringUtil stringUtil = fragment.getStringUtil();
        // The field's own text is checked, not the Editable passed in. An invalid address leaves
        // any shown error in place, because this class only removes errors.
        if (stringUtil.isEmailValid(this.field.getText()))
        {
            this.field.setErrorEnabled(false);
        }
    }
}
