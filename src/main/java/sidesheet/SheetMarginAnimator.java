package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Animates the sheet margin from startMargin to 0 as the animation fraction advances.
 */
public final class SheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View view;

    public SheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        v8_2 delegate = this.behavior.u;
        delegate.r(this.layoutParams, gs.a_2.lerp(this.startMargin, 0, animator.getAnimatedFraction()));
        // Changing a layout params field does not relayout the view by itself, so each frame
        // requests it.
        this.view.requestLayout();
    }
}
