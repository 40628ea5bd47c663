/*
 * Composed-modifier body that asks the Indication for a drawer bound to the InteractionSource,
 * then wraps that drawer in a remembered IndicationNodeDelegate. The same delegate object is
 * returned across recompositions until the drawer changes. The typed invoke does the work, and the
 * three-Object invoke only unboxes its arguments into it.
 */
package ui.interaction;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v_2;

import functions.ThreeArgFunction;
import interaction.InteractionSource;
import modifier.ComposeModifier;

/**
 * Composed modifier body that remembers a draw modifier for the current indication instance.
 */
public final class IndicationRememberer implements ThreeArgFunction {
    public final InteractionSource indication;
    public final Indication rememberer;

    public IndicationRememberer(InteractionSource indication, Indication rememberer) {
        this.rememberer = rememberer;
        this.indication = indication;
    }

    public final ComposeModifier invoke(ComposeModifier $this$composed, v_2 $composer, int $changed) {
        c0_2 composer = (c0_2) $composer;
        // The start and end calls must use the same key and must always be paired, or the
        // composer's group structure breaks.
        composer.startReplaceGroup(-353972293);
        if (e0_2.isTraceInProgress())
            e0_2.traceEventStart(-353972293, $changed,
                    -1, "androidx.compose.foundation.indication.<anonymous>" +
                            " (Indication.kt:176)");

        InteractionSource instance = indication;
        IndicationDrawer drawer = rememberer.rememberUpdatedInstance(instance, composer, 0);

        // The composer tracks these calls by position, so their order must stay the same on every
        // composition. A new delegate is built when the drawer differs from last time, or when
        // nothing has been remembered yet, as on the first composition. Otherwise the stored
        // delegate is reused.
        boolean changed = composer.changed(drawer);
        Object it$iv = composer.rememberedValue();
        if (changed || it$iv == u_2.a.getEmpty()) {
            it$iv = new IndicationNodeDelegate(drawer);
            composer.updateRememberedValue(it$iv);
        }
        IndicationNodeDelegate indicationDelegate_me_clogger = (IndicationNodeDelegate) it$iv;

        if (e0_2.isTraceInProgress())
            e0_2.traceEventEnd();
        composer.endReplaceGroup();
        return indicationDelegate_me_clogger;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // The third argument must be a Number, and the first two must be of the modifier and
        // composer types, or a ClassCastException is thrown.
        return invoke((ComposeModifier) o1, (v_2) o2, ((Number) o3).intValue());
    }
}
