/*
 * Accepts a list of integer integration ids and reports only completion or error.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public interface UpdateIntegrationIdsForMyStuffProductsInteractor {
    Completable invoke(List<Integer> integrationIds);
}
