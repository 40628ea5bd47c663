/*
 * Routes ValueAnimator frame updates for a search result item to one of four static animation
 * handlers on the grouped or multiple model-number view holders, chosen by mode. The binding and
 * item index are captured at construction and passed unchanged with the animator on every frame,
 * so one listener instance serves a whole animation run.
 */
package com.galvelio.mobile.screen.search.holder;

import android.animation.ValueAnimator;

import app.ui.binding.ItemSpSearchExpandedBinding;

public final class HolderAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final ItemSpSearchExpandedBinding target;

    public final int index;

    public HolderAnimatorUpdateListener(ItemSpSearchExpandedBinding target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 goes to onHideAnimationUpdate and 1 to onShowAnimationUpdate on the grouped
        // holder, and 2 goes to onHideExpandedAnimationUpdate on the multiple holder; every other
        // value, such as 3 or a negative mode, falls to the default and calls
        // onShowExpandedAnimationUpdate.
        switch (mode) {
            case 0: {
                ViewHolderGroupedModelNumbers.onHideAnimationUpdate(target, index, valueAnimator);
                return;
            }
            case 1: {
                ViewHolderGroupedModelNumbers.onShowAnimationUpdate(target, index, valueAnimator);
                return;
            }
            case 2: {
                ViewHolderMultipleModelNumbers.onHideExpandedAnimationUpdate(target, index, valueAnimator);
                return;
            }
            default: {
                ViewHolderMultipleModelNumbers.onShowExpandedAnimationUpdate(target, index, valueAnimator);
                return;
            }
        }
    }
}
