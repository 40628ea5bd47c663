/*
 * Function bound to a SearchByBrandPresenter and a string captured at construction. It passes
 * both, with the incoming value, to the handler chosen by the selector: 0 handles a Throwable, and
 * any other value a Product.
 */
package com.galvelio.mobile.screen.search.bybrand;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class SearchByBrandErrorFunction implements Function1 {
    public final int switching_field;
    public final String tmp0;
    public final SearchByBrandPresenter tmp1_rcvr;

    public SearchByBrandErrorFunction(SearchByBrandPresenter searchByBrandPresenter, String str, int i) {
        this.switching_field = i;
        this.tmp1_rcvr = searchByBrandPresenter;
        this.tmp0 = str;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return SearchByBrandPresenter.onBrandError(this.tmp1_rcvr, this.tmp0, (Throwable) obj);
            // Any nonzero selector, negatives included, reaches onBrandProduct, so the argument
            // must then be a Product.
            default:
                return SearchByBrandPresenter.onBrandProduct(this.tmp1_rcvr, this.tmp0, (Product) obj);
        }
    }
}
