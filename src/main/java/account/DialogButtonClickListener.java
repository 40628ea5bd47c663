/*
 * Routes a click on one of NpsChooserDialog's buttons to the dialog's presenter. The action code
 * given at construction picks negative or positive handling, and the positive path also passes the
 * integration id.
 */
package account;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener
{
    // 0 handles the negative button, any other value the positive one
    public final int action;
    public final NpsChooserDialog dialog;

    public DialogButtonClickListener(NpsChooserDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // The ids are read from the dialog when the click happens, not when the listener is built,
        // so any change made to them after setup is seen.
        switch (action)
        {
            case 0:
                dialog.getPresenter().onNegativeClick(dialog.productId, dialog.procedureId);
                return;
            default:
                dialog.getPresenter().onPositiveClick(dialog.productId, dialog.procedureId, dialog.integrationId);
                return;
        }
    }
}
