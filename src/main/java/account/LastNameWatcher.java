/*
 * Watches the sign-up last-name field. Each edit refreshes the sign-up button state, and the
 * field's error is cleared once the name passes the check below.
 */
package account;

import android.text.Editable;
import android.text.TextUtils;

import com.galvelio.mobile.modern.customview.BILTInputField;

import org.apache.commons.lang3.StringUtils;

import kotlin.text.StringsKt;

import app.ui.listeners.TextWatcherAdapter;

public final class LastNameWatcher extends TextWatcherAdapter
{
    public final SignUpFragment fragment;

    public LastNameWatcher(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input)
    {
        fragment.updateSignUpButtonState();
        BILTInputField lastNameField = fragment.getLastNameField();
        // A missing field or null text yields null, and StringUtils.isAlphanumericSpace rejects
        // null, so the error is then left unchanged.
        String text = lastNameField != null && (text = lastNameField.getText()) != null ? StringsKt.trim(text).toString() : null;
        // The character test uses the field's trimmed text, but the length test uses the Editable
        // passed in. For example, " Li " passes with length 2, while "O'Neil" fails on the
        // apostrophe.
        if (StringUtils.isAlphanumericSpace(text) && TextUtils.getTrimmedLength(input) >= 2)
        {
            BILTInputField lastNameInput = fragment.getLastNameField();
            if (lastNameInput != null)
            {
                lastNameInput.setErrorEnabled(false);
            }
        }
    }
}
