/*
 * Declares an Rx lookup by model integration id with an optional access key, yielding one Product
 * through a Single.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import io.reactivex.rxjava3.core.Single

interface GetProductFromApiByModelIntegrationIdUseCase {

    operator fun invoke(
        modelIntegrationId: String,
        accessKey: String?
    ): Single<Product>

}
