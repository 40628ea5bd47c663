/*
 * Text watcher for the forgot-password email field. After each edit it refreshes the submit button
 * state and clears the field's error display.
 */
package account;

import android.text.Editable;

import app.ui.listeners.TextWatcherAdapter;

import com.galvelio.mobile.modern.customview.BILTInputField;

public final class SubmitButtonTextWatcher extends TextWatcherAdapter {
    public final ForgotPasswordFragment owner;

    public SubmitButtonTextWatcher(ForgotPasswordFragment forgotPasswordFragment) {
        super();
        this.owner = forgotPasswordFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable throws NullPointerException here, before the owner is touched.
        editable.getClass();
        ForgotPasswordFragment owner = this.owner;
        owner.updateSubmitButtonState();
        BILTInputField field = owner.emailField;
        // A null emailField skips only the error reset; the button update has already run.
        if (field != null) {
            field.setErrorEnabled(false);
        }
    }
}
