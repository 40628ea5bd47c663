/*
 * Handles popup dismissal for the docs fragment by refreshing marks, tracking the receipts screen
 * and refreshing the docs list. Variant 0 does all three unconditionally, marks first. Any other
 * value first checks that the fragment is added and has an activity, then tracks the screen,
 * refreshes the list, and refreshes marks last.
 */
package productinfo;

import android.widget.PopupWindow;

import app.productinfo.ProductOverviewViewModel;

public final class ReceiptsPopupDismissListener implements PopupWindow.OnDismissListener {
    public final int variant;
    public final DocsFragment fragment;

    public ReceiptsPopupDismissListener(DocsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.variant;
        DocsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProductInfoFragmentCompanion companion = DocsFragment.Companion;
                ((ProductOverviewViewModel) fragment.modelNumberViewModel.getValue()).updateMarks();
                fragment.getViewModel().onScreenEvent(new TrackScreenEvent("P : Receipts and More"));
                fragment.updateDocsList();
                return;
            default:
                ProductInfoFragmentCompanion companion2 = DocsFragment.Companion;
                // If the fragment is detached when the popup closes, all three steps are skipped.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.getViewModel().onScreenEvent(new TrackScreenEvent("P : Receipts and More"));
                    fragment.updateDocsList();
                    ((ProductOverviewViewModel) fragment.modelNumberViewModel.getValue()).updateMarks();
                    return;
                }
                return;
        }
    }
}
