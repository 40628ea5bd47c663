/*
 * Forwards each ValueAnimator frame to a RoundRectAnimation. Kind 0 calls
 * onMoveToLeftCircleUpdate, kind 1 calls onHideBottomViewUpdate, and any other kind calls
 * onShowBottomViewUpdate.
 */
package com.galvelio.mobile.screen.player;

import android.animation.ValueAnimator;

public final class RoundRectAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final RoundRectAnimation receiver;

    public RoundRectAnimationListener(RoundRectAnimation receiver, int type) {
        kind = type;
        this.receiver = receiver;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        switch (kind) {

            case 0:
                RoundRectAnimation.onMoveToLeftCircleUpdate(receiver, updatedAnimation);
                break;

            case 1:
                RoundRectAnimation.onHideBottomViewUpdate(receiver, updatedAnimation);
                break;

            // Every kind other than 0 and 1 ends here, negatives included.
            default:
                RoundRectAnimation.onShowBottomViewUpdate(receiver, updatedAnimation);
        }
    }
}
