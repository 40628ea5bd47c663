/*
 * Function bound to a SearchByBrandPresenter plus an int and a string captured at construction. It
 * forwards both, with the incoming value, to a result, product or error handler chosen by the
 * selector.
 */
package com.galvelio.mobile.screen.search.bybrand;

import app.product.Product;

import app.result2.RequestResult;

import kotlin.jvm.functions.Function1;

public final class SearchByBrandKeyedFunction implements Function1 {
    public final int switching_field;
    public final String tmp0;
    public final int tmp1;
    public final SearchByBrandPresenter tmp2_rcvr;

    /**
     * Parameter order differs from field order: the first int becomes tmp1, the string becomes
     * tmp0, and the trailing int is the selector. So new SearchByBrandKeyedFunction(p, 3, "x", 1)
     * later calls onKeyedProduct(p, 3, "x", product).
     */
    public SearchByBrandKeyedFunction(SearchByBrandPresenter searchByBrandPresenter, int i, String str, int i2) {
        this.switching_field = i2;
        this.tmp2_rcvr = searchByBrandPresenter;
        this.tmp1 = i;
        this.tmp0 = str;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return SearchByBrandPresenter.onKeyedResult(this.tmp2_rcvr, this.tmp1, this.tmp0, (RequestResult) obj);
            case 1:
                return SearchByBrandPresenter.onKeyedProduct(this.tmp2_rcvr, this.tmp1, this.tmp0, (Product) obj);
            // Selectors other than 0 and 1, negatives included, treat the argument as a Throwable.
            default:
                return SearchByBrandPresenter.onKeyedError(this.tmp2_rcvr, this.tmp1, this.tmp0, (Throwable) obj);
        }
    }
}
