/*
 * Provides no-op bodies for all four Animator listener callbacks, so subclasses override only what
 * they handle. By default, cancel, end, repeat and start events are all ignored.
 */
package app.ui.listeners;

import android.animation.Animator;

public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
    public static final int $stable = 0;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
