/*
 * Requests a product by product integration id from the API through the product cache. It resolves
 * the country code first and then sends it together with the caller's access key as the token.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import io.reactivex.rxjava3.core.Single
import app.product.Product
import app.mapper.ProductCacheApi

class GetProductFromApiByProductIntegrationIdUseCaseImpl(
    private val cache: ProductCacheApi,
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : GetProductFromApiByProductIntegrationIdUseCase {

    override operator fun invoke(productIntegrationId: String, accessKey: String?): Single<Product> {
        // flatMap makes the API request wait for the country code, and a failure there skips the
        // request entirely.
        return getCountryCodeUseCase.invoke()
            .flatMap { countryCode ->
                cache.getProductFromApiByProductIntegrationId(
                    countryCode = countryCode,
                    productIntegrationId = productIntegrationId,
                    token = accessKey
                )
            }
    }
}
