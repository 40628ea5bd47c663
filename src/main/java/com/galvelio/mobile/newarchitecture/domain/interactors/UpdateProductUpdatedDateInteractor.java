package com.galvelio.mobile.newarchitecture.domain.interactors;

import reactive.CompletableAction;

public interface UpdateProductUpdatedDateInteractor {

    /**
     * No date is passed, so the implementation chooses the value written.
     */
    CompletableAction invoke(String productIntegrationId);

}
