/*
 * Supplier that captures a state, an inner supplier and a modifier. Invoking it runs the tooltip
 * click handler of the parts pane for kind 0, or of the tools pane for any other kind, with those
 * three values.
 */
package com.galvelio.mobile.screen.guides;

import g1.de_2;

public final class PaneSupplier implements functions.Factory {
    public final int kind;
    public final x40.s0_2 state;
    public final functions.Factory supplier;
    public final de_2 modifier;
    public PaneSupplier(x40.s0_2 state, functions.Factory supplier, de_2 modifier, int kind) {
        this.kind = kind; this.state = state; this.supplier = supplier;
        this.modifier = modifier;
    }
    @Override
    public Object invoke() {
        int k = this.kind;
        functions.Factory s = this.supplier;
        de_2 m = this.modifier;
        switch(k) { default: return ToolsPaneKt.invokeToolsTooltipClick(state, s, m);
        case 0: return PartsPaneKt.invokeTooltipClick(state, s, m);}
    }
}
