package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Edge geometry for a sheet on the right, measured by the view's left coordinate. Drag positions
 * run from g() up to G.
 */
public final class EndEdgeHelper extends v8_2 {
    public final SideSheetBehavior<?> behavior;

    public EndEdgeHelper(SideSheetBehavior<?> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int c(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final float d(int i) {
        float f;
        f = this.behavior.G;
        // With G=1080, F=300 and I=16, g=764, so i=922 gives 158/316 = 0.5.
        return (f - i) / (f - g());
    }

    @Override
    public final int f(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int g() {
        int i;
        SideSheetBehavior<?> sideSheetBehavior = this.behavior;
        i = sideSheetBehavior.G;
        // Clamped so the result is never below 0.
        return Math.max(0, (i - sideSheetBehavior.F) - sideSheetBehavior.I);
    }

    @Override
    public int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int h() {
        int i;
        i = this.behavior.G;
        return i;
    }

    @Override
    public final int i() {
        int i;
        i = this.behavior.G;
        return i;
    }

    @Override
    public final int j() {
        // The lower drag bound equals g(), so clamping uses [g(), G].
        return g();
    }

    @Override
    public final int k(View view) {
        int i;
        i = this.behavior.I;
        return view.getLeft() - i;
    }

    @Override
    public final int l() {
        return 0;
    }

    @Override
    public final boolean n(float f) {
        // A leftward (negative) release velocity.
        return f < 0.0f;
    }

    @Override
    public final boolean o(View view) {
        int i;
        int left = view.getLeft();
        i = this.behavior.G;
        // True when the left edge is past the midpoint of g() and G, which is 922 in the example
        // above.
        return left > (g() + i) / 2;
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
        // Projects the right edge by velocity times hide friction.
        return Math.abs(((float) view.getRight()) + (sideSheetBehavior.getHideFriction() * f)) > 0.5f;
    }

    @Override
    public final void r(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.rightMargin = i;
    }

    @Override
    public final void s(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int i3;
        i3 = this.behavior.G;
        if (i <= i3) {
            // The margin is the distance from i to G. For example, G=1080 and left=900 give 180.
            marginLayoutParams.rightMargin = i3 - i;
        }
    }
}
