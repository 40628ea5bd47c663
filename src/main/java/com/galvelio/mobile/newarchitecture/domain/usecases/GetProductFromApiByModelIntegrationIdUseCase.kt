package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import h00.b0_2

interface GetProductFromApiByModelIntegrationIdUseCase {

    /**
     * accessKey is nullable, and a null Product is a legal outcome that callers must handle.
     */
    operator fun invoke(
        modelIntegrationId: String,
        accessKey: String?
    ): b0_2<Product?>

}
