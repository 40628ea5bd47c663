/*
 * No-argument supplier whose untyped target must match its kind: a GuidesPresenter for kind 0, a
 * ProductThingsState for kind 1, and a ToolViewState otherwise.
 */
package com.galvelio.mobile.screen.guides;

public final class GuidesDispatchSupplier implements functions.Factory {
    public final int kind;
    public final Object target;
    public GuidesDispatchSupplier(Object target, int kind) {
        this.kind = kind; this.target = target;
    }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return GuidesPresenter.openProcedureReceiptReviewAction((GuidesPresenter) target);
            case 1: return ProductThingsViewKt.uppercaseStartText((ProductThingsState) target);
            // Default serves every kind other than 0 and 1.
            default: return ToolViewKt.isIncludedOrOptional((ToolViewState) target);
        }
    }
}
