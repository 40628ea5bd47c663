/*
 * Supplier that wraps another supplier; on invoke it passes that supplier to the part view,
 * product things view or tool view click helper, depending on kind.
 */
package com.galvelio.mobile.screen.guides;

public final class SupplierWrapper implements functions.Factory {
    public final int kind;
    public final functions.Factory supplier;
    public SupplierWrapper(int kind, functions.Factory supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }
    @Override
    public Object invoke() {
        int k=this.kind;
        functions.Factory f = this.supplier;
        switch(k) { case 0: return PartViewKt.invokeClickAction(f);
        case 1: return ProductThingsViewKt.invokeCallback(f);
        // Kinds other than 0 and 1 go to ToolViewKt.
        default: return ToolViewKt.invokeAction(f); }
    }
}
