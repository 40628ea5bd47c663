/*
 * Has the same shape as the model-id lookup but is keyed by product integration id; the access key
 * may be null.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import io.reactivex.rxjava3.core.Single

interface GetProductFromApiByProductIntegrationIdUseCase {

    operator fun invoke(
        productIntegrationId: String,
        accessKey: String?
    ): Single<Product>

}
