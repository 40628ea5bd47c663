package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface AddProductToRoamingUseCase {

    /**
     * Non-suspend form, so the outcome reaches callers only through the returned b_2.
     */
    operator fun invoke(productIntegrationId: String): b_2

}
