/*
 * Defers a tap on a part to either ModelPlayerFragment or TutorialActivity so it can be posted as
 * a Runnable. The tap carries text, start and end offsets, and a boxed Long timestamp. Each
 * constructor fixes kind, so the target and its handler always agree. The two constructors take
 * the same data in different parameter orders, each matching the handler it feeds.
 */
package com.galvelio.mobile.screen.player;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;
    public final int start;
    public final int end;
    public final Long timestamp;

    /**
     * The fragment form sets kind 0 and takes text first and the timestamp last, the same order
     * onPartTapped receives them.
     */
    public DeferredAction(ModelPlayerFragment fragment, String text, int start, int end, Long timestamp) {
        this.kind = 0;
        this.target = fragment;
        this.text = text;
        this.start = start;
        this.end = end;
        this.timestamp = timestamp;
    }

    /**
     * The activity form sets kind 1 and takes the timestamp first and the text last, the same
     * order handlePartTap receives them.
     */
    public DeferredAction(TutorialActivity activity, Long timestamp, int start, int end, String text) {
        this.kind = 1;
        this.target = activity;
        this.timestamp = timestamp;
        this.start = start;
        this.end = end;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ModelPlayerFragment.onPartTapped(
                        (ModelPlayerFragment) target,
                        text,
                        start,
                        end,
                        timestamp
                );
                break;
            // Only kind 1 can reach here, because the two constructors set no other value.
            default:
                TutorialActivity.handlePartTap(
                        (TutorialActivity) target,
                        timestamp,
                        start,
                        end,
                        text
                );
                break;
        }
    }
}
