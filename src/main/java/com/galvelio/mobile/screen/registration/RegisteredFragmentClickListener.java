/*
 * Click listener bound to one RegisteredFragment, whose selector picks the handler for the clicked
 * view: 0 setupListenersForBottomSheet, 1 onContinueClick, 2 onSkipClick. The view itself is
 * forwarded to the handler.
 */
package com.galvelio.mobile.screen.registration;

import android.view.View;

public final class RegisteredFragmentClickListener implements View.OnClickListener {
    public final int switching_field;
    public final RegisteredFragment tmp0_rcvr;

    public RegisteredFragmentClickListener(RegisteredFragment registeredFragment, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = registeredFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                RegisteredFragment.setupListenersForBottomSheet(this.tmp0_rcvr, view);
                return;
            case 1:
                RegisteredFragment.onContinueClick(this.tmp0_rcvr, view);
                return;
            case 2:
                RegisteredFragment.onSkipClick(this.tmp0_rcvr, view);
                return;
            // Every other value, including 3 and negatives, goes to onCloseClick, so a selector
            // meant for a different handler needs its own case above this default.
            default:
                RegisteredFragment.onCloseClick(this.tmp0_rcvr, view);
                return;
        }
    }
}
