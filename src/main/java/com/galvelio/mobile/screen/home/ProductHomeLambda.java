/*
 * Captures a presenter and a ProductDBO and, when invoked with a String, builds cards for that
 * product: id 0 through initUpgradeCardList, any other id through initCardListForProduct.
 * HomeMapper casts its callback to this class for its upgrade-details and open-product-details
 * flat-maps.
 */
package com.galvelio.mobile.screen.home;

import com.galvelio.database.dao.product.models.ProductDBO;

import kotlin.jvm.functions.Function1;

public final class ProductHomeLambda implements Function1 {
    public final ProductDBO product;
    public final HomePresenter presenter;
    public final int id;

    public ProductHomeLambda(HomePresenter homePresenter, ProductDBO productDBO, int i) {
        this.id = i;
        this.presenter = homePresenter;
        this.product = productDBO;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object initUpgradeCardList;
        Object initCardListForProduct;
        switch (this.id) {
            case 0:
                ProductDBO upgradeProduct = this.product;
                // The String cast accepts null, so a null argument reaches the presenter method
                // unchanged.
                initUpgradeCardList = HomePresenter.initUpgradeCardList(this.presenter, upgradeProduct, (String) obj);
                return initUpgradeCardList;
            default:
                ProductDBO cardProduct = this.product;
                initCardListForProduct = HomePresenter.initCardListForProduct(this.presenter, cardProduct, (String) obj);
                return initCardListForProduct;
        }
    }
}
