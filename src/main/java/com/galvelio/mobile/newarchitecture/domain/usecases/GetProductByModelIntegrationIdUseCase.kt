/*
 * Contract for loading one product by model integration id, with an access key that may be null.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Single
import app.product.Product

interface GetProductByModelIntegrationIdUseCase {
    operator fun invoke(modelIntegrationId: String, accessKey: String?): Single<Product>
}
