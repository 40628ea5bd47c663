package app.clicks;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.galvelio.mobile.screen.base.SettingsDialogClickListener;
import com.galvelio.mobile.widget.OpenSansButton;

import app.receipt2.ReceiptCameraFragment;
import app.receipt2.ReceiptFragmentFactory;

/**
 * The kind decides how owner, button and other are cast. A mismatched kind fails with
 * ClassCastException when the dialog shows.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final Button button;
    public final KeyEvent.Callback other;

    public DialogShowListener(Object obj, Button button, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.owner = obj;
        this.button = button;
        this.other = callback;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Listeners are set here, once the dialog is showing. A plain click listener also stops
        // the dialog from closing by itself.
        switch (this.kind) {
            case 0:
                BarcodeScannerLauncher launcher = (BarcodeScannerLauncher) this.owner;
                Button positiveButton = this.button;
                Button negativeButton = (Button) this.other;
                // Positive runs the launcher action (kind 1) and negative cancels the dialog.
                positiveButton.setOnClickListener(new MultiClickListener(1, launcher, dialogInterface));
                negativeButton.setOnClickListener(new DialogCancelListener(dialogInterface, 0));
                return;
            default:
                // In this kind, owner and button are both OpenSansButton and other must be a
                // FragmentActivity. The owner button gets the settings listener and the second
                // button cancels.
                OpenSansButton allowCameraButton = (OpenSansButton) this.owner;
                ReceiptFragmentFactory receiptFragmentFactory = ReceiptCameraFragment.Companion;
                OpenSansButton goToSettingsButton = (OpenSansButton) this.button;
                FragmentActivity activity = (FragmentActivity) this.other;
                allowCameraButton.setOnClickListener(new SettingsDialogClickListener(activity, dialogInterface, 1));
                goToSettingsButton.setOnClickListener(new DialogCancelListener(dialogInterface, 1));
                return;
        }
    }
}
