/*
 * Two-argument callback that, given a composer, re-invokes one of two composables with the
 * captured modifier and flags.
 */
package ui;

import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.v_2;

import i10.v0_2;

import p0.d_2;

import v1.y_2;

import z10.o_2;

public final class ProgressIndicatorContent implements o_2 {
    public final int changed;
    public final int defaultFlags;
    public final y_2 modifier;
    /* Selects which composable this restart lambda re-invokes. */
    public final int variant;

    public ProgressIndicatorContent(y_2 modifier, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before b4_2.updateChangedFlags, so a changed
                // value of 6 becomes 7. defaultFlags passes through unchanged.
                ProgressIndicators.DisabledProgressIndicator(this.modifier, composer, b4_2.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return v0_2.a;
            // Any variant other than 0 goes to d_2.a with the same modifier, composer and flags.
            default:
                d_2.a(this.modifier, composer, b4_2.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return v0_2.a;
        }
    }
}
