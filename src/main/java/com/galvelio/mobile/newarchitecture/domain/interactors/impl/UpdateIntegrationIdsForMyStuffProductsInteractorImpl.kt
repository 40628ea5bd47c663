/*
 * Refreshes a batch of products through the repository and completes once every lookup has
 * succeeded. Calls go through one shared cached instance.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateIntegrationIdsForMyStuffProductsInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository

class UpdateIntegrationIdsForMyStuffProductsInteractorImpl(
    private val productRepository: ProductRepository
) : UpdateIntegrationIdsForMyStuffProductsInteractor {

    companion object {
        private var instance: UpdateIntegrationIdsForMyStuffProductsInteractor? = null

        @JvmStatic
        fun getInstance(productRepository: ProductRepository): UpdateIntegrationIdsForMyStuffProductsInteractor {
            // Later calls return the cached instance, and the repository they pass is ignored.
            return instance ?: UpdateIntegrationIdsForMyStuffProductsInteractorImpl(productRepository).also {
                instance = it
            }
        }
    }

    override fun invoke(listOfProductIdsToUpdate: List<Int>): Completable {
        val completables =  if (listOfProductIdsToUpdate.isNotEmpty()) {
            // Each ID becomes one getProductById call, all made with the same two true flags.
            listOfProductIdsToUpdate.map { productId ->
                productRepository.getProductById(
                    productId,
                    true,
                    true
                )
            }
        } else {
            // Returning early avoids Single.zip over an empty list, which signals
            // NoSuchElementException in RxJava 3.
            return Completable.complete()
        }

        // zip subscribes to every lookup and fails as soon as any one fails. ignoreElement drops
        // the combined results and keeps only success or error.
        return Single.zip(completables) { it }.ignoreElement()
    }
}
