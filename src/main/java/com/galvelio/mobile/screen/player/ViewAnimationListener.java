/*
 * Drives one View from ValueAnimator frames, passing the view and animator to one of eleven static
 * update helpers chosen by kind. Kinds 0 to 6 use ModelPlayerFragment helpers. Kind 7 and every
 * later or unlisted value use RoundRectAnimation helpers. The same view can therefore be sized,
 * faded or moved by either class's logic.
 */
package com.galvelio.mobile.screen.player;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final View view;

    public ViewAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Some kinds have similar names but are separate helpers, such as 1
        // (updateHeightAnimation) and 4 (animateViewHeightUpdate), or 0 (updateViewWidth) and 6
        // (updateWidth), so choose the kind by its case.
        switch (kind) {
            case 0:
                ModelPlayerFragment.updateViewWidth(view, animation);
                break;
            case 1:
                ModelPlayerFragment.updateHeightAnimation(view, animation);
                break;
            case 2:
                ModelPlayerFragment.updateAlphaAnimation(view, animation);
                break;
            case 3:
                ModelPlayerFragment.onViewXAnimationUpdate(view, animation);
                break;
            case 4:
                ModelPlayerFragment.animateViewHeightUpdate(view, animation);
                break;
            case 5:
                ModelPlayerFragment.onViewYAnimationUpdate(view, animation);
                break;
            case 6:
                ModelPlayerFragment.updateWidth(view, animation);
                break;
            case 7:
                // Kinds 7 to 9 switch to RoundRectAnimation's height, alpha and x-position
                // helpers.
                RoundRectAnimation.onHeightUpdate(view, animation);
                break;
            case 8:
                RoundRectAnimation.onAlphaUpdate(view, animation);
                break;
            case 9:
                RoundRectAnimation.onXPositionUpdate(view, animation);
                break;
            // Kind 10 and every unlisted value, negatives included, update width through
            // RoundRectAnimation.
            default:
                RoundRectAnimation.onWidthUpdate(view, animation);
                break;
        }
    }
}
