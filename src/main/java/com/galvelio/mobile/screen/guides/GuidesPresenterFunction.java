/*
 * Binds a GuidesPresenter and a name String to a one-argument l_2 function. Kind 0 passes a
 * Throwable to handleRelatedProjectError and any other kind passes a Product to
 * openRelatedProjectAction, both with the same stored name. GuidesConsumer kinds 5 and 6 use it as
 * their target.
 */
package com.galvelio.mobile.screen.guides;

import app.product.Product;

import z10.l_2;

public final class GuidesPresenterFunction implements l_2 {

    public final int kind;

    public final GuidesPresenter presenter;

    public final String name;

    public GuidesPresenterFunction(GuidesPresenter presenter, String name, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return GuidesPresenter.handleRelatedProjectError(presenter, name, (Throwable) arg);
            default:
                return GuidesPresenter.openRelatedProjectAction(presenter, name, (Product) arg);
        }
    }

}
