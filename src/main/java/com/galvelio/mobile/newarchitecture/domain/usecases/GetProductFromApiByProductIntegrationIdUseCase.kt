package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import h00.b0_2

interface GetProductFromApiByProductIntegrationIdUseCase {

    /**
     * Same shape as the model id lookup, but keyed by product integration id.
     */
    operator fun invoke(
        productIntegrationId: String,
        accessKey: String?
    ): b0_2<Product?>

}
