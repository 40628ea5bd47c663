/*
 * When run, shows the drag, pinch or rotate coach mark of the TutorialActivity captured at
 * construction, picked by kind.
 */
package com.galvelio.mobile.screen.player;

// Shows one of the tutorial coach marks, chosen by kind.
public final class TutorialRunnable implements Runnable {
    public final int kind;
    public final TutorialActivity activity;

    public TutorialRunnable(TutorialActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 is drag and kind 1 is pinch; any other value, including a negative one, shows the
        // rotate coach mark.
        switch (kind) {
            case 0:
                TutorialActivity.showDragCoachMark(activity);
                return;
            case 1:
                TutorialActivity.showPinchCoachMark(activity);
                return;
            default:
                TutorialActivity.showRotateCoachMark(activity);
                return;
        }
    }
}
