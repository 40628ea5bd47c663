/*
 * Exposes the same input, a list of product integration ids, as an Rx Completable and as a suspend
 * function returning nothing.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface UpdateIntegrationIdsForMyStuffProductsUseCase {
    operator fun invoke(listOfProductIntegrationIdsToUpdate: List<String>): Completable
    suspend fun invokeSuspend(listOfProductIntegrationIdsToUpdate: List<String>)
}
