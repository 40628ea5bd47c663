/*
 * Decides whether one product needs an update check by reading its local record by model
 * integration id.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldCheckForProductUpdatesUseCase
import io.reactivex.rxjava3.core.Single
import app.product.Product
import app.mapper.ProductCacheApi as ProductRepository
import result.LocalProductResult

class ShouldCheckForProductUpdatesUseCaseImpl(
    private val productRepository: ProductRepository,
) : ShouldCheckForProductUpdatesUseCase {

    override operator fun invoke(modelIntegrationId: String): Single<Boolean> {
        return productRepository.getLocalProductByModelIntegrationId(modelIntegrationId)
            .flatMap { shouldCheckForUpdates(it) }
    }

    /**
     * Any lookup result other than Success gives false. A Success gives true when the product is
     * marked as in My Stuff. Because || short-circuits, the VDS download check runs only when it
     * is not.
     */
    private fun shouldCheckForUpdates(localProductResult: LocalProductResult<Product>): Single<Boolean> {
        return if (localProductResult is LocalProductResult.Success) {
            val product = localProductResult.value
            // Only products in My Stuff or with a downloaded VDS file are checked for updates
            (product.isInMyStuff || productRepository.isVDSFileDownloaded(product.productId))
                .let { Single.just(it) }
        } else {
            Single.just(false)
        }
    }
}
