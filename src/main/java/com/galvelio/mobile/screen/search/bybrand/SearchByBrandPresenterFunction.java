/*
 * Function bound to a SearchByBrandPresenter that casts its argument according to the selector and
 * passes it to one of nine presenter methods, returning that method's result. The methods cover
 * init, search-result mapping, paging input, errors, product loading and selection, and building
 * the product list.
 */
package com.galvelio.mobile.screen.search.bybrand;

import com.galvelio.mobile.screen.search.model.SearchResult;

import paging.SearchBrandPagingInput;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class SearchByBrandPresenterFunction implements Function1 {
    public final int switching_field;
    public final SearchByBrandPresenter tmp0_rcvr;

    public SearchByBrandPresenterFunction(SearchByBrandPresenter searchByBrandPresenter, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = searchByBrandPresenter;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        SearchByBrandPresenter searchByBrandPresenter = this.tmp0_rcvr;
        // Argument types by selector: 0 is cast to l00.b_2, 1 and 3 to SearchResult, 2 to
        // SearchBrandPagingInput, 4 to Throwable, 7 to Boolean, and 5, 6 and every unlisted value
        // to Product. A mismatched argument throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return SearchByBrandPresenter.onInit(searchByBrandPresenter, (l00.b_2) obj);
            case 1:
                return SearchByBrandPresenter.mapSearchResult(searchByBrandPresenter, (SearchResult) obj);
            case 2:
                return SearchByBrandPresenter.onPagingInput(searchByBrandPresenter, (SearchBrandPagingInput) obj);
            case 3:
                return SearchByBrandPresenter.mapPagedSearchResult(searchByBrandPresenter, (SearchResult) obj);
            case 4:
                return SearchByBrandPresenter.onProductsError(searchByBrandPresenter, (Throwable) obj);
            case 5:
                return SearchByBrandPresenter.onProductLoaded(searchByBrandPresenter, (Product) obj);
            case 6:
                return SearchByBrandPresenter.onProductSelected(searchByBrandPresenter, (Product) obj);
            // The Boolean stays boxed, so a null argument reaches toListOfProducts without failing
            // in this method.
            case 7:
                return SearchByBrandPresenter.toListOfProducts(searchByBrandPresenter, (Boolean) obj);
            // Selector 8, and every value outside 0 to 7, lands here.
            default:
                return SearchByBrandPresenter.getListOfProducts(searchByBrandPresenter, (Product) obj);
        }
    }
}
