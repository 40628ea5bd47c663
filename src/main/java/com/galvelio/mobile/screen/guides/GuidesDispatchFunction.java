/*
 * One-argument function whose target is an untyped Object. The kind code decides how the target
 * and the argument are cast and which of three static helpers receives them.
 */
package com.galvelio.mobile.screen.guides;

import app.result2.RequestResult;

import java.util.List;

public final class GuidesDispatchFunction implements functions.BundleCallback {
    public final int kind;
    public final Object target;
    public GuidesDispatchFunction(Object target, int kind) {
        this.kind = kind; this.target = target;
    }
    @Override public Object invoke(Object arg) {
        switch (kind) {
            // Kind 0 expects a CardProcedureViewHolder target and an Integer argument. If the kind
            // and the target do not match, the call fails with ClassCastException.
            case 0: return CardProcedureViewHolder.applySnapFileLength((CardProcedureViewHolder) target, (Integer) arg);
            case 1: return GuidesPresenter.handleMarketingImageUrl((functions.BinaryFunction) target, (RequestResult) arg);
            default: return ToolsTooltipKt.populateToolItems((List) target, (k0.k0_2) arg);
        }
    }
}
