package com.galvelio.mobile.newarchitecture.domain.usecases

import app.result2.RequestResult
import h00.b0_2

interface GetRegistrationsUseCase {

    /**
     * Keyed by model integration id, and yields a RequestResult rather than typed data.
     */
    operator fun invoke(
        modelIntegrationId: String
    ): b0_2<RequestResult>

}
