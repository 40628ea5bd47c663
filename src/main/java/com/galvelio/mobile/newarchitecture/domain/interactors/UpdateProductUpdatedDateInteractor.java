/*
 * Takes one product integration id and signals only completion or error.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import io.reactivex.rxjava3.core.Completable;

public interface UpdateProductUpdatedDateInteractor {

    Completable invoke(String productIntegrationId);

}
