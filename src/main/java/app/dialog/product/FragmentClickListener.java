/*
 * One click listener class serves several buttons of the product dialog, choosing its action from
 * a selector fixed at construction. Selectors 0 and 1 dismiss the dialog, and 2 starts a download
 * only once every required permission is granted. Selector 3 opens the assembly, and any other
 * value asks the view model to stop the download.
 */
package app.dialog.product;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {

    public final OpenOtherProductDialog fragment;
    // Selects which dialog action this listener performs.
    public final int selector;

    public FragmentClickListener(OpenOtherProductDialog fragment, int selector) {
        super();
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        OpenOtherProductDialog fragment = this.fragment;
        switch (selector) {
            case 0: {
                OpenOtherProductDialogCompanion companion = OpenOtherProductDialog.Companion;
                fragment.dismiss();
                return;
            }
            case 1: {
                OpenOtherProductDialogCompanion companion = OpenOtherProductDialog.Companion;
                fragment.dismiss();
                return;
            }
            case 2: {
                // Request any missing permission before starting the download.
                String[] permissions = OpenOtherProductDialog.REQUIRED_PERMISSIONS;
                for (String permission : permissions) {
                    // A nonzero result for any one permission launches the request with the whole
                    // array and returns, so startDownload runs only after the loop finds no
                    // missing permission.
                    if (k4.b_2.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                        fragment.permissionLauncher.launch(permissions);
                        return;
                    }
                }
                // Reached only when the permission array has no ungranted entry; an empty array
                // also lands here directly.
                fragment.getViewModel().startDownload();
                return;
            }
            case 3: {
                OpenOtherProductDialogCompanion companion = OpenOtherProductDialog.Companion;
                fragment.openAssembly();
                return;
            }
            // Every selector above 3, and any negative one, lands here.
            default: {
                OpenOtherProductDialogCompanion companion = OpenOtherProductDialog.Companion;
                fragment.getViewModel().onStopDownloadClick();
                return;
            }
        }
    }
}
