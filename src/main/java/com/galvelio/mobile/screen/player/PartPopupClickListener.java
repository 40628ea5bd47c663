/*
 * Binds one PartPopup to a View click listener whose kind selects the zoom, show, flip or
 * backward-flip handler. The clicked View is passed through unchanged, together with the popup, to
 * that static handler.
 */
package com.galvelio.mobile.screen.player;

import android.view.View;

public final class PartPopupClickListener implements View.OnClickListener {

    public final int kind;
    public final PartPopup popup;

    public PartPopupClickListener(PartPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Kinds above 2 or below 0 all reach onBackwardFlipClick.
        switch (kind) {
            case 0:
                PartPopup.onZoomClick(popup, view);
                break;
            case 1:
                PartPopup.onShowClick(popup, view);
                break;
            case 2:
                PartPopup.onFlipClick(popup, view);
                break;
            default:
                PartPopup.onBackwardFlipClick(popup, view);
                break;
        }
    }
}
