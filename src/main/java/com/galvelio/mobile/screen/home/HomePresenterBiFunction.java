/*
 * Two-argument callback bound to a HomePresenter that receives a value and a Throwable and passes
 * both to one presenter handler. Ids 0 and the default expect a List first; id 1 expects a
 * Product.
 */
package com.galvelio.mobile.screen.home;

import app.product.Product;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HomePresenterBiFunction implements Function2 {
    public final HomePresenter presenter;
    public final int id;

    public HomePresenterBiFunction(HomePresenter homePresenter, int i) {
        this.id = i;
        this.presenter = homePresenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object productResult;
        Object hideLoaderOnUpgradeError;
        Object hideLoaderOnDetailsError;
        // Returns the handler's result unchanged; both arguments are only cast, so a null in
        // either position is passed through.
        switch (this.id) {
            case 0:
                hideLoaderOnUpgradeError = HomePresenter.hideLoaderOnUpgradeError(this.presenter, (List) p1, (Throwable) p2);
                return hideLoaderOnUpgradeError;
            case 1:
                // The only branch whose first argument is a Product rather than a List.
                productResult = HomePresenter.handleProductResult(this.presenter, (Product) p1, (Throwable) p2);
                return productResult;
            default:
                hideLoaderOnDetailsError = HomePresenter.hideLoaderOnDetailsError(this.presenter, (List) p1, (Throwable) p2);
                return hideLoaderOnDetailsError;
        }
    }
}
