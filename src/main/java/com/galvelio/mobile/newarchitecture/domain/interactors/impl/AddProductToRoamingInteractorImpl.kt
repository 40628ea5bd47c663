/*
 * Adds one product, found by its model number, to the signed-in user's roaming product list on the
 * backend. The call completes without doing anything when the model number is null or empty, when
 * the product is access-key secured, or when no account is logged in. Otherwise it may first
 * refresh the product's integration ids and read the product again. It then sends a product
 * description tagged with the current country code, saves the first product the backend returns in
 * local storage, and marks the product as already on the backend. A companion object caches one
 * shared instance.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.repository.toV3
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToMyStuffProductDescriptionDTOMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.interactors.AddProductToRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateIntegrationIdsForMyStuffProductsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateLocalMyStuffProductInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.Completable

class AddProductToRoamingInteractorImpl (
    private val model: BILTRuntimeModel,
    private val updateIntegrationIdsForMyStuffProductsInteractor: UpdateIntegrationIdsForMyStuffProductsInteractor,
    private val myStuffRoamingRepository: MyStuffRoamingRepository,
    private val productModelDAO: ProductModelDAO,
    private val updateLocalMyStuffProductInteractor: UpdateLocalMyStuffProductInteractor,
    private val productRepository: ProductRepository
) : AddProductToRoamingInteractor {

    /**
     * Returns a Completable; nothing runs until it is subscribed.
     */
    override fun invoke(modelNumber: String?): Completable {
        if (modelNumber.isNullOrEmpty()) return Completable.complete()
        return productRepository.getProductByProductIntegrationId(modelNumber)
            .flatMapCompletable { product ->
                if (product.isAccessKeySecured) {
                    return@flatMapCompletable Completable.complete()
                }

                if (isLoggedIn()) {
                    when {
                        // When ids must be refreshed, the lookup runs a second time so the upload
                        // uses the refreshed product.
                        product.shouldUpdateIntegrationIds() -> {
                            updateIntegrationIdsForMyStuffProductsInteractor.invoke(listOf(product.productId))
                                .andThen(
                                    Completable.defer {
                                        productRepository.getProductByProductIntegrationId(modelNumber)
                                            .flatMapCompletable { updatedProduct -> updateRemoteProduct(updatedProduct) }
                                    }
                                )
                        }
                        else -> {
                            updateRemoteProduct(product)
                        }
                    }
                } else {
                    /** user is NOT logged in so nothing to do in terms of Roaming and return complete */
                    return@flatMapCompletable Completable.complete()
                }
            }
    }

    /**
     * Prefers the stored comma-separated model numbers, trimmed: "A1, B2" gives [A1, B2]. If any
     * entry is blank, for example from an empty string or "A1,,B2", it uses the entity's list
     * instead. It returns an empty list when that list also has a blank entry.
     */
    private fun getModelNumbers(product: ProductEntity): List<String> {
        val modelNumbers = productModelDAO.getModelNumberByProductId(product.productId)
            .split(",").map { it.trim() }
        return if (modelNumbers.any { it.isEmpty() }) {
            if (product.modelNumberList.any { it.isEmpty() }) {
                listOf()
            } else product.modelNumberList
        } else {
            modelNumbers
        }
    }

    /**
     * A failure at any step stops the chain, so the product is marked as on the backend only after
     * the upload and the local update both succeed.
     */
    private fun updateRemoteProduct(product: ProductEntity): Completable {
        val descriptionDTO = ProductEntityToMyStuffProductDescriptionDTOMapper
            .map(product, getModelNumbers(product))
        return Services.geoRepository.countryCode.toV3().flatMap { countryCode ->
            myStuffRoamingRepository.updateProductsToBackend(countryCode, listOf(descriptionDTO))
        }.flatMapCompletable { roamingProductResponseDTO ->
            roamingProductResponseDTO.myStuffProducts.firstOrNull()?.let {
                updateLocalMyStuffProductInteractor.invoke(it)
            } ?: Completable.complete()
        }.andThen(
            myStuffRoamingRepository.markProductsAsAlreadyOnBackend(listOf(product.modelIntegrationId))
        )
    }

    private fun isLoggedIn(): Boolean {
        // With no account row, or a null flag, the user counts as logged out.
        return Services.accountDao.queryForFirst()?.isLoggedIn ?: false
    }

    companion object {
        private var instance: AddProductToRoamingInteractor? = null

        @JvmStatic
        fun getInstance(
            model: BILTRuntimeModel,
            updateIntegrationIdsForMyStuffProductsInteractor: UpdateIntegrationIdsForMyStuffProductsInteractor,
            myStuffRoamingRepository: MyStuffRoamingRepository,
            productModelDAO: ProductModelDAO,
            updateLocalMyStuffProductInteractor: UpdateLocalMyStuffProductInteractor,
            productRepository: ProductRepository
        ): AddProductToRoamingInteractor = instance ?: AddProductToRoamingInteractorImpl(
                    model,
                    updateIntegrationIdsForMyStuffProductsInteractor,
                    myStuffRoamingRepository, productModelDAO,
                    updateLocalMyStuffProductInteractor,
                    productRepository
        ).also { instance = it }
    }
}
