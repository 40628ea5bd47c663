/*
 * Wraps seven SearchRegularPresenter static handlers as one-argument Kotlin functions chosen by an
 * integer kind, so they can be passed to reactive operators or any other Function1 consumer. The
 * presenter is captured once and passed first, the single argument is cast to the chosen handler's
 * type, and the handler's result is returned as it is.
 */
package com.galvelio.mobile.screen.search.regular;

import app.product.Product;

import com.galvelio.mobile.screen.search.model.SearchResult;

import kotlin.jvm.functions.Function1;

public final class SearchRegularPresenterFunction implements Function1 {

    public final int kind;

    public final SearchRegularPresenter presenter;

    public SearchRegularPresenterFunction(SearchRegularPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 1, 3 and 4 expect a Product, 2 and the default a Throwable, 0 a Boolean and 5 a
        // SearchResult; a mismatched input throws ClassCastException before the handler runs.
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                return SearchRegularPresenter.handleBooleanResult(presenter, bool);
            }
            case 1: {
                Product product = (Product) obj;
                return SearchRegularPresenter.downloadProductImages(presenter, product);
            }
            case 2: {
                Throwable error = (Throwable) obj;
                return SearchRegularPresenter.showNoConnectionOnError(presenter, error);
            }
            case 3: {
                Product product = (Product) obj;
                return SearchRegularPresenter.updateProductDateCompletable(presenter, product);
            }
            case 4: {
                Product product = (Product) obj;
                return SearchRegularPresenter.addRoamingProductCompletable(presenter, product);
            }
            case 5: {
                SearchResult searchResult = (SearchResult) obj;
                return SearchRegularPresenter.handleDefaultSearchResult(presenter, searchResult);
            }
            // Every kind from 6 upward, and any negative kind, reaches handleEmptyStateOnError, so
            // such a function must only receive Throwable values.
            default: {
                Throwable error = (Throwable) obj;
                return SearchRegularPresenter.handleEmptyStateOnError(presenter, error);
            }
        }
    }
}
