/*
 * Click listener that closes a selection bottom sheet when its view is tapped. The index is fixed
 * at construction.
 */
package app.productinfo;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int index;

    public final SelectionBottomSheet dialog;

    public DismissClickListener(SelectionBottomSheet selectionBottomSheet, int i) {
        this.index = i;
        this.dialog = selectionBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SelectionBottomSheet selectionBottomSheet = this.dialog;
        // Both the 0 case and every other index call dismiss on the same sheet, so the index does
        // not change the outcome.
        switch (i) {
            case 0:
                ModeFragmentFactory modeFragmentFactory = SelectionBottomSheet.Companion;
                selectionBottomSheet.dismiss();
                break;
            default:
                ModeFragmentFactory modeFragmentFactory2 = SelectionBottomSheet.Companion;
                selectionBottomSheet.dismiss();
                break;
        }
    }
}
