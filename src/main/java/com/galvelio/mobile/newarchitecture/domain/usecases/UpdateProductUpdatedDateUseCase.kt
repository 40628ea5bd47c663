package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface UpdateProductUpdatedDateUseCase {

    operator fun invoke(productIntegrationId: String): b_2

    /**
     * The suspend form takes a model integration id, while invoke takes a product integration id.
     */
    suspend fun invokeSuspend(modelIntegrationId: String)

}
