package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import app.geolocation.GeolocationRepository
import app.product.Product
import app.mapper.ProductCacheRepository

class GetProductByModelIntegrationIdSuspendUseCaseImpl(
    private val productRepository: ProductCacheRepository,
    private val geoRepository: GeolocationRepository,
    private val accessKeyRepository: AccessKeyRepository,
) : GetProductByModelIntegrationIdSuspendUseCase {

    /**
     * The country code comes from the cache, and the token from all stored token SHAs rather than
     * a caller-supplied key. The repository's Result is returned unchanged.
     */
    override suspend operator fun invoke(modelIntegrationId: String): Result<Product> =
        productRepository.getProductByModelIntegrationId(
            countryCode = geoRepository.getCachedCountryCodeSuspend(),
            modelIntegrationId = modelIntegrationId,
            token = accessKeyRepository.getAllTokenSHA()
        )
}
