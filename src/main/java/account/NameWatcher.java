/*
 * Watches the sign-up first-name field. Each edit first refreshes the sign-up button state, then
 * clears the field's error when the name passes the check. A failing name leaves any shown error
 * as it is, because this class never sets an error.
 */
package account;

import android.text.Editable;
import android.text.TextUtils;

import com.galvelio.mobile.modern.customview.BILTInputField;

import org.apache.commons.lang3.StringUtils;

import kotlin.text.StringsKt;

import app.ui.listeners.TextWatcherAdapter;

public final class NameWatcher extends TextWatcherAdapter
{

    public final SignUpFragment fragment;

    public NameWatcher(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input)
    {
        fragment.updateSignUpButtonState();
        BILTInputField nameField = fragment.getNameField();
        // Same rule as the last name: the trimmed text must pass StringUtils.isAlphanumericSpace and have
        // at least 2 characters after trimming.
        String text = nameField != null && (text = nameField.getText()) != null ? StringsKt.trim(text).toString() : null;
        if (StringUtils.isAlphanumericSpace(text) && TextUtils.getTrimmedLength(input) >= 2)
        {
            BILTInputField nameInput = fragment.getNameField();
            if (nameInput != null)
            {
                nameInput.setErrorEnabled(false);
            }
        }
    }
}
