/*
 * Loads all local products and keeps those whose VDS file is not downloaded and whose cached
 * receipts and registrations all count as in roaming. Each kept product is mapped to a DBO and
 * removed through RemoveLocalProductUseCase. The chain is one Completable, so nothing runs until
 * it is subscribed, and it completes once every removal completes.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.mapper.ProductCacheApi
import app.mapper.toProductDBO
import app.product.Product
import app.receipt.ManualsRepository
import app.registration3.RegistrationRepository
import app.result2.SuccessRequestResult
import com.galvelio.mobile.newarchitecture.domain.interactors.DeleteRoamingProductsFromDatabaseUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Completable

/**
 * Removes from the local database every product whose VDS file is not downloaded and whose
 * receipts and registrations are all stored in roaming.
 */
class DeleteRoamingProductsFromDatabaseUseCaseImpl(
    private val productRepository: ProductCacheApi,
    private val receiptsRepository: ManualsRepository,
    private val registrationRepository: RegistrationRepository,
    private val removeLocalProductUseCase: RemoveLocalProductUseCase
) : DeleteRoamingProductsFromDatabaseUseCase {

    /**
     * True when every cached receipt has isSavedInRoaming set. A product with no cached receipts
     * also passes, since all on an empty list is true.
     */
    private fun Product.allReceiptsInRoaming(): Boolean =
        receiptsRepository.getCachedProductReceipts(productId).all { it.isSavedInRoaming }

    /**
     * A null inRoaming counts as not in roaming. As above, a product with no cached registrations
     * passes.
     */
    private fun Product.allRegistrationsInRoaming(): Boolean =
        registrationRepository.getCachedRegistrationsByModelIntegrationId(modelIntegrationId).all { it.inRoaming == true }

    override operator fun invoke(): Completable {
        // A non-success result becomes an empty list, so no removals are merged and the
        // Completable completes at once.
        return productRepository.getAllLocalProducts()
            .map { if (it is SuccessRequestResult) it.value else emptyList() }
            .map {
                it.filter { product ->
                    !productRepository.isVDSFileDownloaded(product.modelIntegrationId)
                            && product.allReceiptsInRoaming()
                            && product.allRegistrationsInRoaming()
                }
            }.flatMapCompletable {
                // Each removal subscribes on Schedulers.io(), so the merged removals may run
                // concurrently.
                Completable.merge(
                    it.map { product -> removeLocalProductUseCase(product.toProductDBO()).subscribeOn(Schedulers.io()) })
            }
    }
}
