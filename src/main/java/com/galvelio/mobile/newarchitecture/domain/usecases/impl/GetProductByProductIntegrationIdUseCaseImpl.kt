/*
 * Looks up a product by product integration id through the product cache in two ways. The Rx path
 * waits for the country code use case and then chains the cache query. The suspending path reads
 * the code from the stored geolocation instead. Both forward the caller's access key as the token.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import app.geolocation.GeoRepository
import io.reactivex.rxjava3.core.Single
import app.product.Product
import app.mapper.ProductCacheApi

class GetProductByProductIntegrationIdUseCaseImpl(
    private val productRepository: ProductCacheApi,
    private val getCountryCode: GetCountryCodeUseCase,
    private val geolocationRepository: GeoRepository,
) : GetProductByProductIntegrationIdUseCase {

    override operator fun invoke(
        productIntegrationId: String,
        accessKey: String?,
    ): Single<Product> {
        // An error from the country code Single ends the chain, so the cache is never queried
        // without a code.
        return getCountryCode.invoke()
            .flatMap { countryCode ->
                productRepository.getProductByProductIntegrationId(
                    countryCode = countryCode,
                    productIntegrationId = productIntegrationId,
                    token = accessKey
                )
            }
    }

    override suspend fun invokeSuspend(
        productIntegrationId: String,
        accessKey: String?
    ): Product? {

        // A failed or absent geolocation becomes an empty country code rather than stopping the
        // lookup.
        val countryCode = geolocationRepository.getGeolocation().getOrNull()?.countryCode.orEmpty()
        // Cache failures collapse to null, so callers cannot tell a missing product from an error.
        return productRepository.getProductByProductIntegrationIdSuspend(
            countryCode = countryCode,
            productIntegrationId = productIntegrationId,
            token = accessKey
        ).getOrNull()
    }
}
