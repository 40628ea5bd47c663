/*
 * Stamps the local product that matches a model integration id with the current UTC time string
 * and leaves the write to the repository.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import io.reactivex.rxjava3.core.Completable

import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductUpdatedDateInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import com.galvelio.mobile.utils.DateTimeUtils

class UpdateProductUpdatedDateInteractorImpl(
    private val productRepository: ProductRepository
) : UpdateProductUpdatedDateInteractor {

    override fun invoke(modelIntegrationId: String?): Completable {
        // A null or empty id yields an already-complete Completable, so no repository call is
        // made.
        return if (modelIntegrationId.isNullOrEmpty()) {
            Completable.complete()
        } else {
            // The timestamp is read when invoke is called, not when the returned Completable is
            // subscribed. A null from the util is stored as an empty string.
            productRepository.updateLocalUpdatedDate(
                modelIntegrationId,
                DateTimeUtils.getCurrentTimeUTCString().orEmpty()
            )
        }
    }

    companion object {
        /**
         * As in the other interactors, later getInstance calls return the first instance and
         * ignore their argument.
         */
        private var instance: UpdateProductUpdatedDateInteractor? = null

        @JvmStatic
        fun getInstance(productRepository: ProductRepository) =
            instance ?: UpdateProductUpdatedDateInteractorImpl(productRepository).apply {
                instance = this
            }
    }
}
