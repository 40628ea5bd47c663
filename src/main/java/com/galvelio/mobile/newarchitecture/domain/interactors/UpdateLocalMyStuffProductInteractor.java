package com.galvelio.mobile.newarchitecture.domain.interactors;

import mystuff.LocalMyStuffProduct;
import mystuff.RoamingProductRequest;

import reactive.CompletableAction;

public interface UpdateLocalMyStuffProductInteractor {

    CompletableAction invoke(LocalMyStuffProduct product);
    /**
     * Overload taking a roaming request instead of an already-built local product.
     */
    CompletableAction invoke(RoamingProductRequest request);

}
