/*
 * Takes an int product id and a String model id, and signals completion only.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import io.reactivex.rxjava3.core.Completable;

public interface UpdateProductModelInteractor {

    Completable invoke(int productId, String modelId);

}
