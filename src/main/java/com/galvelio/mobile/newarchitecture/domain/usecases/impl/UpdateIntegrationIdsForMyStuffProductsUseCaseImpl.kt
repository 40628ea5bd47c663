/*
 * Reloads products from the API for a list of integration ids in two ways. The Rx path fetches
 * every id through a use case and completes once all fetches succeed. The suspend path fetches the
 * ids one after another through the product cache repository, using the current country code as
 * the region.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import app.geolocation.GeoRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.mapper.ProductCacheRepository

/**
 * Refetches the My Stuff products with the given product integration ids from the API.
 */
class UpdateIntegrationIdsForMyStuffProductsUseCaseImpl(
    private val getProductFromApiByProductIntegrationIdUseCase:
        GetProductFromApiByProductIntegrationIdUseCase,
    private val accessKeyRepository: AccessKeyRepository,
    private val geoRepository: GeoRepository,
    private val productRepository: ProductCacheRepository
) : UpdateIntegrationIdsForMyStuffProductsUseCase {

    override fun invoke(listOfProductIntegrationIdsToUpdate: List<String>): Completable =
        if (listOfProductIntegrationIdsToUpdate.isNotEmpty()) {
            // Zip subscribes to every fetch and fails as soon as any one errors; ignoreElement
            // discards the combined result.
            Single.zip(
                listOfProductIntegrationIdsToUpdate.map {
                    // The token list is read once per id here, while the suspend path reads it
                    // only once.
                    getProductFromApiByProductIntegrationIdUseCase(
                        it,
                        accessKeyRepository.getAllTokenSHA()
                    )
                }
            ) { it }.ignoreElement()
        } else {
            // An empty list completes at once without any API call.
            Completable.complete()
        }

    override suspend fun invokeSuspend(listOfProductIntegrationIdsToUpdate: List<String>) {
        // Falls back to an empty region when the geolocation lookup fails or yields no country
        // code.
        val myStuffRegionToUse: String = (geoRepository.getGeolocation().getOrNull()?.countryCode)
            ?: ""

        val accessTokenList = accessKeyRepository.getAllTokenSHA()

        listOfProductIntegrationIdsToUpdate.forEach {
            productRepository.getProductFromApi(
                myStuffRegionToUse,
                it,
                accessTokenList
            )
        }

    }
}
