package com.galvelio.mobile.newarchitecture.domain.interactors;

import reactive.CompletableAction;

import java.util.List;

public interface UpdateIntegrationIdsForMyStuffProductsInteractor {
    /**
     * Integration ids arrive here as Integers, though other interactors take them as Strings.
     */
    CompletableAction invoke(List<Integer> integrationIds);
}
