package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldCheckForProductUpdatesUseCase
import h00.b0_2
import model.Product
import repository.ProductRepository
import result.LocalProductResult

class ShouldCheckForProductUpdatesUseCaseImpl(
    private val productRepository: ProductRepository,
) : ShouldCheckForProductUpdatesUseCase {

    override operator fun invoke(modelIntegrationId: String): b0_2<Boolean> {
        return productRepository.getLocalProductByModelIntegrationId(modelIntegrationId)
            .flatMap { shouldCheckForUpdates(it) }
    }

    /**
     * Any non-Success lookup yields false, so products missing locally are never checked.
     */
    private fun shouldCheckForUpdates(localProductResult: LocalProductResult<Product>): b0_2<Boolean> {
        return if (localProductResult is LocalProductResult.Success) {
            // Because || short-circuits, the VDS file check runs only for products not in My
            // Stuff.
            val product = localProductResult.value
            // Only products in My Stuff or with a downloaded VDS file are checked for updates
            (product.isInMyStuff || productRepository.isVDSFileDownloaded(product.productId))
                .let { b0_2.just(it) }
        } else {
            b0_2.just(false)
        }
    }
}
