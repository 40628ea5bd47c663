/*
 * One-argument callback holding a presenter and a flag; it passes both, with a Product argument,
 * to one of two presenter handlers.
 */
package com.galvelio.mobile.screen.guides;

import app.product.Product;

public final class PresenterBoolFunction implements functions.BundleCallback {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesPresenter presenter;
    public final boolean flag;
    /**
     * The two constructors differ only in parameter order. Presenter first sets kind 1, the
     * checked-status handler; flag first sets kind 0, coach-mark visibility.
     */
    public PresenterBoolFunction(com.galvelio.mobile.screen.guides.GuidesPresenter presenter, boolean flag) {
        this.kind = 1; this.presenter = presenter; this.flag = flag;
    }
    public PresenterBoolFunction(boolean flag, com.galvelio.mobile.screen.guides.GuidesPresenter presenter) {
        this.kind = 0; this.flag = flag; this.presenter = presenter;
    }
    @Override public Object invoke(Object argRaw) {
        switch (kind) {
            case 0: { GuidesPresenter p = presenter; Product a = (Product) argRaw; return GuidesPresenter.handleCoachMarkVisibility(p, flag, a); }
            default: { boolean f = flag; Product a = (Product) argRaw; return GuidesPresenter.handleCheckedStatusFlavors(presenter, f, a); }
        }
    }
}
