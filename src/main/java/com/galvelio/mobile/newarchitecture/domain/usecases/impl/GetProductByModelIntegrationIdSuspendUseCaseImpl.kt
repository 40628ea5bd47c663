/*
 * Fetches a product by model integration id from the product cache in one suspending call. The
 * lookup uses the cached country code and the token from getAllTokenSHA, and the cache's Result is
 * returned unchanged.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import app.geolocation.GeoRepository
import app.product.Product
import app.mapper.ProductCacheApi

class GetProductByModelIntegrationIdSuspendUseCaseImpl(
    private val cache: ProductCacheApi,
    private val geoRepository: GeoRepository,
    private val accessKeyRepository: AccessKeyRepository,
) : GetProductByModelIntegrationIdSuspendUseCase {

    /**
     * The country code is read before the token. An exception from either call escapes directly
     * instead of becoming a failed Result.
     */
    override suspend operator fun invoke(modelIntegrationId: String): Result<Product> =
        cache.getProductByModelIntegrationId(
            countryCode = geoRepository.getCachedCountryCodeSuspend(),
            modelIntegrationId = modelIntegrationId,
            token = accessKeyRepository.getAllTokenSHA()
        )
}
