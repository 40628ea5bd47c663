/*
 * Asks the sign-in fragment to recompute its login button state after every edit, and does no
 * validation of its own.
 */
package account;

import android.text.Editable;

import app.ui.listeners.TextWatcherAdapter;

public final class LoginFieldWatcher extends TextWatcherAdapter
{
    public final SignInFragment fragment;

    public LoginFieldWatcher(SignInFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input)
    {
        fragment.updateLoginButtonState();
    }
}
