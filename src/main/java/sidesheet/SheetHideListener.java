package sidesheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Finishes a hide animation by moving the sheet to state 5.
 */
public final class SheetHideListener extends AnimatorListenerAdapter {
    public final SideSheetBehavior behavior;

    public SheetHideListener(SideSheetBehavior sideSheetBehavior) {
        super();
        this.behavior = sideSheetBehavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // The state is set before the layout request. Layout is requested only if the view
        // reference is still live.
        sideSheetBehavior.a(5);
        Reference reference = sideSheetBehavior.J;
        if (reference != null && reference.get() != null) {
            ((View) sideSheetBehavior.J.get()).requestLayout();
        }
    }
}
