/*
 * Looks up a product by its model integration id for the current country. The country code Single
 * runs first, and its value goes to the repository query together with the id and the access key,
 * which may be null. An error from either step fails the result.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdUseCase
import io.reactivex.rxjava3.core.Single
import app.product.Product
import app.mapper.ProductCacheApi as ProductRepository

class GetProductByModelIntegrationIdUseCaseImpl(
    private val productRepository: ProductRepository,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
) : GetProductByModelIntegrationIdUseCase {

    override operator fun invoke(modelIntegrationId: String, accessKey: String?): Single<Product> {
        return getCountryCodeUseCase()
            .flatMap {
                productRepository.getProductByModelIntegrationId(it, modelIntegrationId, accessKey)
            }
    }
}
