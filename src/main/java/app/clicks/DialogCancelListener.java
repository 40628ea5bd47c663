package app.clicks;

import android.content.DialogInterface;
import android.view.View;

import app.receipt2.ReceiptCameraFragment;
import app.receipt2.ReceiptFragmentFactory;

/**
 * Both kinds only cancel the dialog. Kind 1 also reads ReceiptCameraFragment.Companion, which
 * forces that class to be initialised.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final DialogInterface dialog;

    public DialogCancelListener(DialogInterface dialogInterface, int i) {
        this.kind = i;
        this.dialog = dialogInterface;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        DialogInterface dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.cancel();
                return;
            default:
                ReceiptFragmentFactory receiptFragmentFactory = ReceiptCameraFragment.Companion;
                dialog.cancel();
                return;
        }
    }
}
