/*
 * Forwards each ValueAnimator frame to one of three static handlers, with the target's type
 * depending on kind. Kinds 0 and 1 need a ModelPlayerFragment and go to
 * onAdditionalInfoAnimationUpdate and onAdditionalInfoClosing. Any other kind needs a Guideline
 * and goes to updateGuidelineBegin.
 */
package com.galvelio.mobile.screen.player;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.Guideline;

public final class ObjectAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    /**
     * The target is held as Object so one listener class can serve both a fragment and a
     * Guideline; a kind that does not match its target throws ClassCastException on the first
     * frame.
     */
    public ObjectAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ModelPlayerFragment.onAdditionalInfoAnimationUpdate((ModelPlayerFragment) target, animation);
                break;
            case 1:
                ModelPlayerFragment.onAdditionalInfoClosing((ModelPlayerFragment) target, animation);
                break;
            default:
                ModelPlayerFragment.updateGuidelineBegin((Guideline) target, animation);
                break;
        }
    }
}
