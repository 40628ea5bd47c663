/*
 * Binds an index and a query string to three SearchRegularPresenter static handlers and exposes
 * them as Kotlin Function1, so the captured pair travels with the callback into later steps. Kind
 * selects the handler, and the incoming value is cast to RequestResult, Product or Throwable to
 * match it.
 */
package com.galvelio.mobile.screen.search.regular;

import app.product.Product;

import app.result2.RequestResult;

import kotlin.jvm.functions.Function1;

public final class SearchRegularPresenterIntStringFunction implements Function1 {

    public final int kind;

    public final SearchRegularPresenter presenter;

    public final int index;

    public final String query;

    /**
     * The index and query are stored as given; a null query is not rejected here and is passed on
     * unchanged.
     */
    public SearchRegularPresenterIntStringFunction(SearchRegularPresenter presenter, int index, String query, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.index = index;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 passes a RequestResult to handleProductFallback, 1 passes a Product to
        // updateProductModelCompletable, and any other kind passes a Throwable to
        // handleOpenProductError; each handler receives presenter, index and query in that order.
        switch (kind) {
            case 0: {
                String query = this.query;
                RequestResult requestResult = (RequestResult) obj;
                return SearchRegularPresenter.handleProductFallback(presenter, index, query, requestResult);
            }
            case 1: {
                String query = this.query;
                Product product = (Product) obj;
                return SearchRegularPresenter.updateProductModelCompletable(presenter, index, query, product);
            }
            default: {
                String query = this.query;
                Throwable error = (Throwable) obj;
                return SearchRegularPresenter.handleOpenProductError(presenter, index, query, error);
            }
        }
    }
}
