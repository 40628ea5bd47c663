/*
 * Shows an error dialog on the given activity when run, with type choosing which one.
 */
package app.download4;

import androidx.fragment.app.FragmentActivity;

import com.galvelio.mobile.utils.DialogUtils;

public final class DialogRunnable implements Runnable {
    public final int type;
    public final FragmentActivity activity;

    public DialogRunnable(FragmentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 gives the default error; any other value, such as 1 or -1, gives the
        // no-connection dialog.
        if (this.type != 0) {
            DialogUtils.INSTANCE.createNoConnectionDialog().show(null, this.activity);
            return;
        }
        DialogUtils.INSTANCE.showDefaultError(this.activity);
    }
}
