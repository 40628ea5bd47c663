/*
 * Wraps six static BrandsPresenter callbacks behind one Kotlin one-argument function type bound to
 * a presenter. The kind fixed at construction picks the callback: 0 and 1 handle the search
 * stream's subscription and result list, 2 takes a Boolean, and 3 to 5 handle the brands stream's
 * subscription, list and error.
 */
package com.galvelio.mobile.screen.brand;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class BrandsPresenterFunction implements Function1 {

    public final int kind;

    public final BrandsPresenter presenter;

    public BrandsPresenterFunction(BrandsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast for the chosen kind, so passing, say, a List under kind 0 throws
        // ClassCastException. Every kind above 4 reaches the error handler, not only 5.
        switch (kind) {
            case 0:
                return BrandsPresenter.showSearchLoadingState(presenter, (Disposable) arg);
            case 1:
                return BrandsPresenter.handleSearchResults(presenter, (List) arg);
            case 2:
                return BrandsPresenter.updateConnectionStateOnResult(presenter, (Boolean) arg);
            case 3:
                return BrandsPresenter.showLoadingState(presenter, (Disposable) arg);
            case 4:
                return BrandsPresenter.handleBrandsResults(presenter, (List) arg);
            default:
                return BrandsPresenter.handleAllBrandsError(presenter, (Throwable) arg);
        }
    }

}
