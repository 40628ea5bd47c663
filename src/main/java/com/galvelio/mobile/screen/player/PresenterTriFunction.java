/*
 * Adapts ModelPlayerPresenter.buildPlayerExitInfo to the three-argument z10.p_2 shape, casting its
 * inputs to a Product, a DBOResult and a List in that order and returning the built result.
 */
package com.galvelio.mobile.screen.player;

import app.product.Product;

import com.galvelio.database.utils.DBOResult;

import java.util.List;

public final class PresenterTriFunction implements z10.p_2 {
    public final ModelPlayerPresenter presenter;

    public PresenterTriFunction(ModelPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        // Argument order matters: a swapped a and b fail the casts with ClassCastException.
        Object result = ModelPlayerPresenter.buildPlayerExitInfo(presenter, (Product) a, (DBOResult) b, (List) c);
        return result;
    }
}
