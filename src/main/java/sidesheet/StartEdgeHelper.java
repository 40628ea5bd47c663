package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Edge geometry for a sheet on the left, measured by the view's left coordinate. It must be used
 * with EndEdgeHelper semantics mirrored.
 */
public final class StartEdgeHelper extends v8_2 {
    public final SideSheetBehavior<?> behavior;

    public StartEdgeHelper(SideSheetBehavior<?> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int c(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final float d(int i) {
        float f = h();
        // Fraction of the way from h() to g(). With F=300, I=16 and H=0, h=-316 and g=16, so
        // i=-150 gives 166/332 = 0.5.
        return (i - f) / (g() - f);
    }

    @Override
    public final int f(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int g() {
        int i;
        SideSheetBehavior<?> sideSheetBehavior = this.behavior;
        i = sideSheetBehavior.H;
        // Clamped so the result is never below 0.
        return Math.max(0, i + sideSheetBehavior.I);
    }

    @Override
    public int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final int h() {
        int i;
        SideSheetBehavior<?> sideSheetBehavior = this.behavior;
        i = sideSheetBehavior.F;
        return -i - sideSheetBehavior.I;
    }

    @Override
    public final int i() {
        int i;
        i = this.behavior.I;
        return i;
    }

    @Override
    public final int j() {
        int i;
        i = this.behavior.F;
        return -i;
    }

    @Override
    public final int k(View view) {
        int i;
        i = this.behavior.I;
        return view.getRight() + i;
    }

    @Override
    public final int l() {
        return 1;
    }

    @Override
    public final boolean n(float f) {
        // A rightward (positive) release velocity.
        return f > 0.0f;
    }

    @Override
    public final boolean o(View view) {
        // Compares the right edge with half of g()-h().
        return view.getRight() < (g() - h()) / 2;
    }

    @Override
    public final boolean p(float f, float f2) {
        // The velocity must be mainly horizontal and above 500 in magnitude.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
    }

    @Override
    public final boolean q(View view, float f) {
        SideSheetBehavior<?> sideSheetBehavior;
        sideSheetBehavior = this.behavior;
        // Projects the left edge by velocity times hide friction. Anything beyond 0.5 either way
        // counts.
        return Math.abs((sideSheetBehavior.getHideFriction() * f) + ((float) view.getLeft())) > 0.5f;
    }

    @Override
    public final void r(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.leftMargin = i;
    }

    @Override
    public final void s(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int i3;
        i3 = this.behavior.G;
        // The sibling margin follows only while i is at most G.
        if (i <= i3) {
            marginLayoutParams.leftMargin = i2;
        }
    }
}
