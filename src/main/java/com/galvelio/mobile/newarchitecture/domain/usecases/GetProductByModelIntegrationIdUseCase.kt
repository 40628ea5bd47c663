package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b0_2
import model.Product

interface GetProductByModelIntegrationIdUseCase {
    /**
     * accessKey may be null; it is passed unchanged to the repository lookup.
     */
    operator fun invoke(modelIntegrationId: String, accessKey: String?): b0_2<Product>
}
