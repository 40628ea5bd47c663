/*
 * Handles the removal dialog's button clicks by kind. The choosing kinds post a Boolean under the
 * same listener and result keys that DeletionDialogController listens on, and then dismiss the
 * dialog.
 */
package app.mystuff.removal;

import android.view.View;

import androidx.fragment.app.FragmentKt;

import lang.TuplesKt;

import bundle.BundleKt;

public final class DeletionDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MyStuffRemovalDialog fragment;

    public DeletionDialogClickListener(MyStuffRemovalDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 only closes the dialog; kind 1 reports TRUE, any other kind reports FALSE
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                // The flag is set before the result is posted and before dismiss, so it is already
                // true once the dialog closes.
                this.fragment.actionTaken = true;
                FragmentKt.setFragmentResult(this.fragment, "DIALOG_DELETION_LISTENER_KEY", BundleKt.bundleOf(TuplesKt.to("DIALOG_DELETION_RESULT_KEY", Boolean.TRUE)));
                this.fragment.dismiss();
                return;
            default:
                this.fragment.actionTaken = true;
                FragmentKt.setFragmentResult(this.fragment, "DIALOG_DELETION_LISTENER_KEY", BundleKt.bundleOf(TuplesKt.to("DIALOG_DELETION_RESULT_KEY", Boolean.FALSE)));
                this.fragment.dismiss();
        }
    }
}
