/*
 * Captures a query string with the presenter and exposes two SearchRegularPresenter static
 * handlers as Kotlin Function1, one taking a Throwable and one taking a Product.
 */
package com.galvelio.mobile.screen.search.regular;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class SearchRegularPresenterStringFunction implements Function1 {

    public final int kind;

    public final SearchRegularPresenter presenter;

    public final String query;

    public SearchRegularPresenterStringFunction(SearchRegularPresenter presenter, String query, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 treats the input as a Throwable and calls handleSearchError; every other kind
        // treats it as a Product and calls openProductSuccess, and both receive the captured
        // query.
        switch (kind) {
            case 0: {
                String query = this.query;
                Throwable error = (Throwable) obj;
                return SearchRegularPresenter.handleSearchError(presenter, query, error);
            }
            default: {
                String query = this.query;
                Product product = (Product) obj;
                return SearchRegularPresenter.openProductSuccess(presenter, query, product);
            }
        }
    }
}
