/*
 * Exposes one lookup both as an Rx Single of Product and as a suspend call whose nullable Product
 * can signal absence; the access key may be null.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import io.reactivex.rxjava3.core.Single

interface GetProductByProductIntegrationIdUseCase {

    operator fun invoke(
        productIntegrationId: String,
        accessKey: String?
    ): Single<Product>

    suspend fun invokeSuspend(
        productIntegrationId: String,
        accessKey: String?
    ): Product?

}
