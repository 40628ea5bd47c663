/*
 * Two-argument function holding a presenter and a Language; it loads a market image for kind 0 or
 * a deactivated marketing image otherwise.
 */
package com.galvelio.mobile.screen.guides;

import request.Language;

public final class PresenterStringFunction implements functions.BinaryFunction {
    public final int kind;
    public final GuidesPresenter presenter;
    public final Language source;
    public PresenterStringFunction(GuidesPresenter presenter, Language source, int arg) {
        this.kind = arg; this.presenter = presenter; this.source = source;
    }
    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments are cast before the switch, so a null or non-Integer first argument fails
        // for either kind.
        int n = (Integer)first;
        String s = (String)second;
        switch(this.kind) { case 0: return GuidesPresenter.loadMarketImageAction(presenter, source, n, s);
        default: return GuidesPresenter.loadDeactivatedMarketingImageAction(presenter, source, n, s); }
    }
}
