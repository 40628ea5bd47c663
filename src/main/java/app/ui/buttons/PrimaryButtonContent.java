/*
 * Function2 that calls PrimaryButtonKt.BILTPrimaryButton again with the eleven values captured at
 * construction, taking the Composer from its first argument. Before the call it sets bit 0 of the
 * stored flags and passes the result through updateChangedFlags, while the extra flags go through
 * unchanged. Each invocation returns Unit.
 */
package app.ui.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;

import i10.Unit;

import v1.y_2;

import z10.Function2;
import z10.a_2;

public final class PrimaryButtonContent implements Function2 {
    public final a_2 colors;
    public final y_2 modifier;
    public final boolean enabled;
    public final PrimaryButtonColors shape;
    public final PrimaryButtonTextStyle contentColor;
    public final ButtonSize typography;
    public final ButtonElevation icon;
    public final Function2 label;
    public final String labelResId;
    public final int flags;
    public final int flagsExtra;

    /**
     * Each stored value goes back to BILTPrimaryButton in constructor order; the declared types,
     * such as PrimaryButtonColors for shape and ButtonElevation for icon, show what each slot
     * actually holds.
     */
    public PrimaryButtonContent(a_2 colors, y_2 modifier, boolean enabled, PrimaryButtonColors shape, PrimaryButtonTextStyle contentColor, ButtonSize typography, ButtonElevation icon, Function2 label, String labelResId, int flags, int flagsExtra) {
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.contentColor = contentColor;
        this.typography = typography;
        this.icon = icon;
        this.label = label;
        this.labelResId = labelResId;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR-ing 1 sets bit 0 before updateChangedFlags; for example, flags 6 becomes 7, and flags
        // 7 stays 7.
        int $force = b4_2.updateChangedFlags(flags | 1);
        // Arguments keep constructor order, with the composer and the adjusted flags placed just
        // before flagsExtra.
        PrimaryButtonKt.BILTPrimaryButton(
                colors, modifier, enabled, shape, contentColor, typography,
                icon, label, labelResId, composer, $force, flagsExtra
        );

        return Unit.INSTANCE;
    }
}
