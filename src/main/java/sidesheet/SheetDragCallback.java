package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import d5.k_2;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import v2.BooleanHashUtils;

public final class SheetDragCallback extends k_2 {
    public final SideSheetBehavior behavior;

    public SheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        super();
        this.behavior = sideSheetBehavior;
    }

    @Override // d5.k_2
    public int clampViewPositionHorizontal(View view, int i, int i2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        return r4.a_2.clamp(i, sideSheetBehavior.u.j(), sideSheetBehavior.u.i());
    }

    @Override // d5.k_2
    public int clampViewPositionVertical(View view, int i, int i2) {
        // Vertical dragging is locked to the current top.
        return view.getTop();
    }

    @Override // d5.k_2
    public int getViewHorizontalDragRange(View view) {
        int i;
        int i2;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        i = sideSheetBehavior.F;
        i2 = sideSheetBehavior.I;
        return i + i2;
    }

    @Override // d5.k_2
    public void onViewDragStateChanged(int i) {
        boolean draggable;
        // The state change is forwarded only for drag state 1, and only while A is set.
        if (i == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            draggable = sideSheetBehavior.A;
            if (draggable) {
                sideSheetBehavior.a(1);
            }
        }
    }

    @Override // d5.k_2
    public void onViewPositionChanged(View changedView, int i, int i2, int i3, int i4) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        View coplanarSiblingView = sideSheetBehavior.getCoplanarSiblingView();
        if (coplanarSiblingView != null) {
            ViewGroup.LayoutParams layoutParams = coplanarSiblingView.getLayoutParams();
            if (layoutParams != null) {
                // The sibling's layout params must be MarginLayoutParams, or the cast fails.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                sideSheetBehavior.u.s(marginLayoutParams, changedView.getLeft(), changedView.getRight());
                // Reassigning the params makes the sibling relayout with the new margin.
                coplanarSiblingView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.P;
        if (!set.isEmpty()) {
            sideSheetBehavior.u.d(i);
            // Registered slide callbacks cannot be served here, so any one of them is an error.
            Iterator iterator = set.iterator();
            if (iterator.hasNext()) {
                throw BooleanHashUtils.unexpectedElement(iterator);
            }
        }
    }

    @Override // d5.k_2
    public void onViewReleased(View releasedChild, float f, float f2) {
        // Checked in order: n() wins first, then q(), then slow or mainly vertical releases, and
        // fast horizontal releases last.
        int i;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        if (sideSheetBehavior.u.n(f)) {
            i = 3;
        } else if (sideSheetBehavior.u.q(releasedChild, f)) {
            // A projected hide without a fling and without crossing the midpoint stays at 3.
            if (!sideSheetBehavior.u.p(f, f2) && !sideSheetBehavior.u.o(releasedChild)) {
                i = 3;
            } else {
                i = 5;
            }
        } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
            // Picks whichever of the expanded offset and h() is nearer. A tie goes to 5 because
            // the comparison is strict.
            int left = releasedChild.getLeft();
            int abs = Math.abs(left - sideSheetBehavior.getExpandedOffset());
            i = abs < Math.abs(left - sideSheetBehavior.u.h()) ? 3 : 5;
        } else {
            i = 5;
        }
        sideSheetBehavior.c(releasedChild, i, sideSheetBehavior.shouldSkipSmoothAnimation());
    }

    @Override // d5.k_2
    public boolean tryCaptureView(View child, int i) {
        int state;
        Reference reference;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        state = sideSheetBehavior.B;
        // No capture while B is 1.
        if (state == 1) {
            return false;
        }
        reference = sideSheetBehavior.J;
        // Only the view held in J can be captured. A cleared or different reference refuses.
        return reference != null && reference.get() == child;
    }
}
