/*
 * Function2 that calls SecondaryButtonKt.BILTSecondaryButton again with the ten values captured at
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

public final class SecondaryButtonContent implements Function2 {
    public final a_2 colors;
    public final y_2 modifier;
    public final boolean enabled;
    public final SecondaryButtonColors shape;
    public final SecondaryButtonTextStyle contentColor;
    public final ButtonSize typography;
    public final Function2 icon;
    public final String label;
    public final int flags;
    public final int flagsExtra;

    /**
     * Each stored value goes back to BILTSecondaryButton in constructor order; the declared types,
     * such as SecondaryButtonColors for shape and Function2 for icon, show what each slot holds.
     */
    public SecondaryButtonContent(a_2 colors, y_2 modifier, boolean enabled, SecondaryButtonColors shape, SecondaryButtonTextStyle contentColor, ButtonSize typography, Function2 icon, String label, int flags, int flagsExtra) {
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.contentColor = contentColor;
        this.typography = typography;
        this.icon = icon;
        this.label = label;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // OR-ing 1 sets bit 0 before updateChangedFlags; for example, flags 4 becomes 5, and flags
        // 5 stays 5.
        int $force = b4_2.updateChangedFlags(flags | 1);
        // The composer and the adjusted flags come after label, with flagsExtra last.
        SecondaryButtonKt.BILTSecondaryButton(
                colors, modifier, enabled, shape, contentColor, typography, icon,
                label, composer, $force, flagsExtra
        );
        return Unit.INSTANCE;
    }
}
