/*
 * Stateless supplier whose kind code picks one of eight static no-argument callbacks from the
 * parts pane, tool view, tools pane and product things view, and returns that call's result.
 */
package com.galvelio.mobile.screen.guides;

public final class SupplierDispatch implements functions.Factory {
    public final int kind;
    public SupplierDispatch(int kind) { this.kind = kind; }
    @Override
    public Object invoke() {
        switch (kind) {
            case 6: return ComposableSingletons$ToolsPaneKt.noOpCallbackB();
            case 5: return ComposableSingletons$ToolsPaneKt.noOpCallbackA();
            case 4: return ComposableSingletons$ToolsPaneKt.noOpCallbackC();
            case 3: return ComposableSingletons$ToolViewKt.noOpCallback();
            case 2: return ComposableSingletons$PartsPaneKt.noOpCallbackC();
            case 1: return ComposableSingletons$PartsPaneKt.noOpCallbackB();
            case 0: return ComposableSingletons$PartsPaneKt.noOpCallbackA();
            // Default serves kind 7 and any value outside 0 to 6.
            default: return ProductThingsViewKt.noOpAction();
        }
    }
}
