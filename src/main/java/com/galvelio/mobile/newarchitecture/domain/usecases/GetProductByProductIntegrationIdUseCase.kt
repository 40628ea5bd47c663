package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import h00.b0_2

interface GetProductByProductIntegrationIdUseCase {

    operator fun invoke(
        productIntegrationId: String,
        accessKey: String?
    ): b0_2<Product?>

    /**
     * Suspend twin of invoke. Both accept a null accessKey and may yield a null Product.
     */
    suspend fun invokeSuspend(
        productIntegrationId: String,
        accessKey: String?
    ): Product?

}
