/*
 * Runnable that, by kind, either resets a StepScrollView's scroll state (kind 0) or refreshes a
 * FullPartFragment's layout on resume (any other kind), casting the target to match.
 */
package com.galvelio.mobile.screen.player;

public final class ScrollTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or run throws ClassCastException.
     */
    public ScrollTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StepScrollView.ScrollStateListener.resetScrollState((StepScrollView) target);
                break;
            default:
                FullPartFragment.refreshLayoutOnResume((FullPartFragment) target);
                break;
        }
    }
}
