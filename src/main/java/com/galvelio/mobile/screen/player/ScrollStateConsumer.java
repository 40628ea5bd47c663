/*
 * A java.util.function.Consumer that registers an incoming listener with a y2_2 view at a fixed
 * position. Kind 0 treats the element as a ScrollStateChangeListener and binds it through
 * StepScrollView.ScrollStateListener. Any other kind treats it as an OnItemChangedListener and
 * adds it through StepScrollView.
 */
package com.galvelio.mobile.screen.player;

import androidx.recyclerview.widget.y2_2;

import java.util.function.Consumer;

public final class ScrollStateConsumer implements Consumer {
    public final int kind;
    public final y2_2 view;
    public final int position;

    public ScrollStateConsumer(y2_2 view, int position, int kind) {
        this.kind = kind;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void accept(Object element) {
        // Consumer is raw, so the element arrives as Object and the cast is what ties it to the
        // kind; a mismatched element throws ClassCastException.
        switch (kind) {

            case 0: {
                int position = this.position;
                StepScrollView.ScrollStateChangeListener listener = (StepScrollView.ScrollStateChangeListener) element;
                StepScrollView.ScrollStateListener.bindScrollStateListener(this.view, position, listener);
                break;
            }

            default: {
                int position = this.position;
                StepScrollView.OnItemChangedListener listener = (StepScrollView.OnItemChangedListener) element;
                StepScrollView.addItemChangedListener(this.view, position, listener);
                break;
            }
        }
    }
}
