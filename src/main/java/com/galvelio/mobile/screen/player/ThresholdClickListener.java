/*
 * Routes clicks on a threshold dialog to its positive or negative handler, passing the clicked
 * view along with the fragment held since construction.
 */
package com.galvelio.mobile.screen.player;

import android.view.View;

// Forwards clicks to the threshold dialog, chosen by kind.
public final class ThresholdClickListener implements View.OnClickListener {
    public final int kind;
    public final ThresholdDialogFragment fragment;

    public ThresholdClickListener(ThresholdDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 maps to the positive handler; every other value is treated as negative.
        switch (kind) {
            case 0:
                ThresholdDialogFragment.onPositiveClick(fragment, v);
                return;
            default:
                ThresholdDialogFragment.onNegativeClick(fragment, v);
                return;
        }
    }
}
