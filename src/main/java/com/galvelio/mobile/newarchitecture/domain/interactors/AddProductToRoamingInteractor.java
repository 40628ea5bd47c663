package com.galvelio.mobile.newarchitecture.domain.interactors;

import reactive.CompletableAction;

/**
 * Keyed by the integration id as a String, unlike the int product ids used elsewhere.
 */
public interface AddProductToRoamingInteractor {

    CompletableAction invoke(String integrationId);

}
