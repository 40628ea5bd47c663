/*
 * Dialog cancel listener whose subclasses must also handle a failed ConnectionResult together with
 * flags.
 */
package api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionErrorDialogListener implements DialogInterface.OnCancelListener {
    public abstract void onConnectionFailed(ConnectionResult result, int flags);
}
