package com.galvelio.mobile.newarchitecture.domain.interactors

import h00.b_2

interface MyStuffRoamingInteractor {
    /**
     * Takes the login state from the caller rather than looking it up.
     */
    fun synchronizeMyStuffRoaming(isLoggedIn: Boolean): b_2
    fun deleteModelFromRoaming(modelIntegrationId: String): b_2
}
