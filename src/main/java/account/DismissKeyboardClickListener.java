/*
 * Click listener for the forgot-password screen. It hides the keyboard for the input field's
 * window, then closes dialogs: mode 0 calls closeAllDialogsIfAllowed, and any other mode calls
 * closeDialogIfAllowed.
 */
package account;

import android.os.IBinder;
import android.view.View;

import com.galvelio.mobile.modern.customview.BILTInputField;

public final class DismissKeyboardClickListener implements View.OnClickListener {
    public final int mode;
    public final ForgotPasswordFragment owner;
    public final BILTInputField inputField;

    public DismissKeyboardClickListener(ForgotPasswordFragment owner, BILTInputField inputField, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ModelFactory modelFactory = ForgotPasswordFragment.Companion;
                IBinder windowToken = this.inputField.getEditText().getWindowToken();
                // getClass() throws NullPointerException when the edit text has no window token,
                // as when it is not attached, so in that case neither the keyboard call nor the
                // close runs.
                windowToken.getClass();
                this.owner.hideKeyboard(windowToken);
                this.owner.closeAllDialogsIfAllowed();
                return;
            }
            default: {
                ModelFactory modelFactory = ForgotPasswordFragment.Companion;
                IBinder windowToken = this.inputField.getEditText().getWindowToken();
                windowToken.getClass();
                this.owner.hideKeyboard(windowToken);
                // This branch differs from mode 0 only in closing a single dialog instead of all
                // of them.
                this.owner.closeDialogIfAllowed();
                return;
            }
        }
    }
}
