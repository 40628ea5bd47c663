/*
 * Binds a ProductDetailsInteractorImpl to three product-detail steps behind the Function1
 * interface. Selector 0 and the default branch both expect a ProductRootDTO but call different
 * static helpers. Selector 1 expects a Pair and calls an instance method on the stored interactor
 * instead.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import api.dto.ProductRootDTO;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProductDetailsFunction implements Function1 {
    public final int selector;
    public final ProductDetailsInteractorImpl interactorImpl;

    public ProductDetailsFunction(ProductDetailsInteractorImpl productDetailsInteractorImpl, int selector) {
        this.selector = selector;
        this.interactorImpl = productDetailsInteractorImpl;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        ProductDetailsInteractorImpl productDetailsInteractorImpl;
        ProductRootDTO productRootDTO;
        // InteractorApplyFunction casts its callback to this class for its selectors 11, 13 and 14
        // and passes it on to the matching ProductDetailsInteractorImpl helper.
        switch (this.selector) {
            case 0: {
                productDetailsInteractorImpl = this.interactorImpl;
                productRootDTO = (ProductRootDTO)object;
                return ProductDetailsInteractorImpl.saveProductAndEmit((ProductDetailsInteractorImpl)productDetailsInteractorImpl, (ProductRootDTO)productRootDTO);
            }
            // The Pair is used raw, so its content type is not checked here.
            case 1: {
                productDetailsInteractorImpl = this.interactorImpl;
                Pair pair = (Pair)object;
                return productDetailsInteractorImpl.fetchBackendProductForMyStuff(pair);
            }
            default: 
        }
        // Selector 2 or any unmatched value ends here. A non-ProductRootDTO argument throws
        // ClassCastException before the interactor runs.
        productDetailsInteractorImpl = this.interactorImpl;
        productRootDTO = (ProductRootDTO)object;
        return ProductDetailsInteractorImpl.updateSocialSharingForProduct((ProductDetailsInteractorImpl)productDetailsInteractorImpl, (ProductRootDTO)productRootDTO);
    }
}
