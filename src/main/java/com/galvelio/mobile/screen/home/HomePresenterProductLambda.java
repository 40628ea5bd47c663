/*
 * Captures a product, its registered and roaming flags, and a product id. When invoked with a
 * List, it calls HomePresenter.openUpdateScreen with those values plus the List. There is no id,
 * so it always calls that method.
 */
package com.galvelio.mobile.screen.home;

import com.galvelio.database.dao.product.models.ProductDBO;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomePresenterProductLambda implements Function1 {
    public final boolean isRegistered;
    public final ProductDBO product;
    public final boolean isRoaming;
    public final String productId;
    public final HomePresenter presenter;

    /**
     * Parameter order (isRegistered, productId, isRoaming) differs from the field order; callers
     * must follow this signature.
     */
    public HomePresenterProductLambda(HomePresenter homePresenter, ProductDBO productDBO, boolean isRegistered, String productId, boolean isRoaming) {
        this.presenter = homePresenter;
        this.product = productDBO;
        this.isRegistered = isRegistered;
        this.productId = productId;
        this.isRoaming = isRoaming;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object openUpdateScreen;
        // Passes the captured values in openUpdateScreen's order, with the List last.
        openUpdateScreen = HomePresenter.openUpdateScreen(this.presenter, this.product, this.isRegistered, this.productId, this.isRoaming, (List) obj);
        return openUpdateScreen;
    }
}
