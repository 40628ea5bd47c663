/*
 * The two forms take different ids: the Rx invoke takes a product integration id and the suspend
 * invokeSuspend takes a model integration id, both nullable.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface UpdateProductUpdatedDateUseCase {

    operator fun invoke(productIntegrationId: String?): Completable

    suspend fun invokeSuspend(modelIntegrationId: String?)

}
