package com.galvelio.mobile.newarchitecture.domain.interactors;

import mystuff.LocalMyStuffProduct;
import mystuff.RoamingProductRequest;

import io.reactivex.rxjava3.core.Completable;

public interface UpdateLocalMyStuffProductInteractor {

    Completable invoke(LocalMyStuffProduct product);
    /**
     * Overload taking a roaming request instead of an already-built local product.
     */
    Completable invoke(RoamingProductRequest request);

}
