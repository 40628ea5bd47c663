/*
 * Adapts a two-argument Kotlin function to one of two static BrandsPresenter handlers. Each
 * handler gets the stored presenter, a List and a Throwable, and the kind fixed at construction
 * picks the handler for every call.
 */
package com.galvelio.mobile.screen.brand;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BrandsPresenterBiFunction implements Function2 {

    public final int kind;

    public final BrandsPresenter presenter;

    public BrandsPresenterBiFunction(BrandsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 selects the brands handler, and any other value, such as 1, goes to the search
        // handler.
        switch (kind) {
            case 0:
                return BrandsPresenter.hideLoaderOnBrandsError(presenter, (List) arg1, (Throwable) arg2);
            default:
                return BrandsPresenter.hideLoaderOnSearchError(presenter, (List) arg1, (Throwable) arg2);
        }
    }

}
