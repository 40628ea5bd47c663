/*
 * Captures a presenter together with one ProductDBO, so that a later one-argument callback can run
 * a presenter handler for that specific product.
 */
package com.galvelio.mobile.screen.mystuff;

import com.galvelio.database.dao.product.models.ProductDBO;

import java.util.List;

import z10.l_2;

public final class SPMyStuffProductFunction implements l_2 {
    public final int selector;
    public final SPMyStuffPresenter presenter;
    /**
     * Fixed at construction; both arms pass it as the second handler argument, ahead of the
     * callback value.
     */
    public final ProductDBO product;

    public SPMyStuffProductFunction(SPMyStuffPresenter sPMyStuffPresenter, ProductDBO productDBO, int i) {
        this.selector = i;
        this.presenter = sPMyStuffPresenter;
        this.product = productDBO;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Selector 0 expects a String and builds the card list; any other value expects a List
            // and opens the product after update.
            case 0:
                String str = (String) obj;
                ProductDBO productDBO = this.product;
                SPMyStuffPresenter sPMyStuffPresenter = this.presenter;
                return SPMyStuffPresenter.initCardListForProduct(sPMyStuffPresenter, productDBO, str);
            default:
                List list = (List) obj;
                ProductDBO productDBO2 = this.product;
                SPMyStuffPresenter sPMyStuffPresenter2 = this.presenter;
                return SPMyStuffPresenter.openProductAfterUpdate(sPMyStuffPresenter2, productDBO2, list);
        }
    }
}
