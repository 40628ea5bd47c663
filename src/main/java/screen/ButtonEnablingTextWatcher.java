/*
 * Text watcher bound to a TokensFragmentBinding. Each text change sets the enabled state of the
 * addToken button from the current text length.
 */
package screen;

import app.ui.binding.TokensFragmentBinding;

import app.ui.listeners.TextWatcherAdapter;

/** Enables the add-token button only while the input is not empty. */
public final class ButtonEnablingTextWatcher extends TextWatcherAdapter {
    public final TokensFragmentBinding binding;

    public ButtonEnablingTextWatcher(TokensFragmentBinding tokensFragmentBinding) {
        this.binding = tokensFragmentBinding;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.binding.addToken.setEnabled(charSequence.length() > 0);
    }
}
