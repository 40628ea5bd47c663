package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface UpdateIntegrationIdsForMyStuffProductsUseCase {
    /**
     * The non-suspend and suspend forms take the same list of product integration ids.
     */
    operator fun invoke(listOfProductIntegrationIdsToUpdate: List<String>): b_2
    suspend fun invokeSuspend(listOfProductIntegrationIdsToUpdate: List<String>)
}
