/*
 * Binds a ProductInfoPresenter to one of five mapping callbacks that each take one value.
 * Depending on kind, the value is cast to yc.g_2, z_2, t_2 or Throwable, and the mapper's result
 * is returned.
 */
package com.galvelio.mobile.screen.productinfo;

import app.product.z_2;

import i10.t_2;

import z10.l_2;

// Single-argument callbacks of the product info presenter, chosen by kind.
public final class ProductInfoPresenterFunction implements l_2 {
    public final int kind;
    public final ProductInfoPresenter presenter;

    public ProductInfoPresenterFunction(ProductInfoPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 3 and the default both take a Throwable but call different mappers, so any unknown
        // kind is routed to mapInitErrorResultSix.
        switch (this.kind) {
            case 0:
                return ProductInfoPresenter.mapManufacturerLogosResult(this.presenter, (yc.g_2) obj);
            case 1:
                return ProductInfoPresenter.mapRegistrationsEntry(this.presenter, (z_2) obj);
            case 2:
                return ProductInfoPresenter.mapSocialSharingResult(this.presenter, (t_2) obj);
            case 3:
                return ProductInfoPresenter.mapInitErrorResult(this.presenter, (Throwable) obj);
            default:
                return ProductInfoPresenter.mapInitErrorResultSix(this.presenter, (Throwable) obj);
        }
    }
}
