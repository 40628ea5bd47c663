/*
 * Opens a manufacturer dialog's contact links. An actionType of 0 sends the dialog's
 * serviceWebSite to the browser helper, and any other value sends its serviceEmail to the email
 * helper.
 */
package account;

import android.content.Context;

import app.ui.listeners.ClickListener;
import com.galvelio.mobile.utils.ExternalAppHelper;

public final class ContactLinkClickListener implements ClickListener {
    public final int actionType;

    public final ManufacturerInfoDialog fragment;

    public ContactLinkClickListener(ManufacturerInfoDialog manufacturerInfoDialog, int actionType) {
        this.actionType = actionType;
        this.fragment = manufacturerInfoDialog;
    }

    @Override
    public final void onClick(String str) {
        // The clicked string is not read; in both branches the target comes from the dialog's
        // fields, so one class serves both links.
        switch (actionType) {
            case 0: {
                ExternalAppHelper externalAppHelper = ExternalAppHelper.INSTANCE;
                Context context = fragment.getContext();
                // getContext() is null once the dialog is detached, and the click is then dropped
                // without effect.
                if (context != null) {
                    externalAppHelper.invokeChromeIntent(context, fragment.serviceWebSite);
                }
                return;
            }
            default: {
                ExternalAppHelper externalAppHelper = ExternalAppHelper.INSTANCE;
                Context context = fragment.getContext();
                if (context != null) {
                    externalAppHelper.invokeEmailIntent(context, fragment.serviceEmail);
                }
                return;
            }
        }
    }
}
