/*
 * Handles the two buttons of ProcedureSelectionDialog. Depending on the action code, it tells the
 * dialog's update listener either to update the product or to continue the current assembly at the
 * selected procedure position, and then dismisses the dialog.
 */
package account;

import android.view.View;

import app.ui.listeners.AssemblyUpdateListener;

public final class ProductDialogClickListener implements View.OnClickListener
{
    // 0 updates the product, any other value continues the current assembly
    public final int action;
    public final ProcedureSelectionDialog dialog;

    public ProductDialogClickListener(ProcedureSelectionDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                // The position is read from the dialog at click time. A value of -1 makes the
                // click do nothing, and the dialog stays open.
                int position = dialog.procedurePosition;
                if (position != -1)
                {
                    AssemblyUpdateListener listener = dialog.updateListener;
                    if (listener != null)
                    {
                        listener.updateProduct(position);
                    }
                    // The dialog is dismissed even when no update listener is set, in which case
                    // the selected position is not passed on.
                    dialog.dismiss();
                }
                return;
            }
            default:
            {
                // This uses the same -1 check and dismiss rule as the update branch; only the
                // listener method called is different.
                int position = dialog.procedurePosition;
                if (position != -1)
                {
                    AssemblyUpdateListener listener = dialog.updateListener;
                    if (listener != null)
                    {
                        listener.continueCurrentAssembly(position);
                    }
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
