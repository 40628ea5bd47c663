/*
 * Requests a product by model integration id from the API through the product cache. It first
 * resolves the country code with the country code use case and then passes that code along with
 * the caller's access key.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByModelIntegrationIdUseCase
import io.reactivex.rxjava3.core.Single
import app.product.Product
import app.mapper.ProductCacheApi

class GetProductFromApiByModelIntegrationIdUseCaseImpl(
    private val productApiCache: ProductCacheApi,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
) : GetProductFromApiByModelIntegrationIdUseCase {

    override operator fun invoke(modelIntegrationId: String, accessKey: String?): Single<Product> {

        // The API call runs only after a country code arrives. A country code error reaches the
        // subscriber unchanged.
        return getCountryCodeUseCase()
            .flatMap { countryCode ->
                productApiCache.getProductFromApiByModelIntegrationId(
                    countryCode = countryCode,
                    modelIntegrationId = modelIntegrationId,
                    token = accessKey
                )
            }
    }
}
