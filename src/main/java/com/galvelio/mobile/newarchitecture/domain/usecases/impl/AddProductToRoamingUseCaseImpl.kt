/*
 * Adds one product to the user's roaming list as an RxJava Completable. It resolves the product by
 * integration id and completes without work unless a user is logged in and the product is not
 * access-key secured. If the product asks for it, its integration ids are refreshed first. A
 * one-item description is then posted to the backend with a country code from
 * GetCountryCodeUseCase. Only when the response holds a product is that product saved locally and
 * its model marked as already on the backend.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import app.product.Product
import app.session.AccountManager
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToMyStuffProductDescriptionDTOMapper
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import io.reactivex.rxjava3.core.Completable

internal class AddProductToRoamingUseCaseImpl(
    private val updateIntegrationIdsForMyStuffProductsUseCase: UpdateIntegrationIdsForMyStuffProductsUseCase,
    private val roamingRepository: MyStuffRoamingRepository,
    private val productModelDAO: ProductModelDAO,
    private val updateLocalMyStuffProductUseCase: UpdateLocalMyStuffProductUseCase,
    private val accessKeyRepository: AccessKeyRepository,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val accountManager: AccountManager
) : AddProductToRoamingUseCase {
    override fun invoke(productIntegrationId: String?): Completable {
        // Only null or "" return early here; whitespace-only ids still go on to the lookup.
        if (productIntegrationId.isNullOrEmpty()) return Completable.complete()

        return getProductByProductIntegrationIdUseCase(productIntegrationId, accessKeyRepository.getAllTokenSHA())
            .flatMapCompletable { product ->

                val hasAccount = accountManager.isLoggedIn()

                if (!hasAccount || product.isAccessKeySecured) {
                    return@flatMapCompletable Completable.complete()
                }

                if (product.shouldUpdateIntegrationIds()) {
                    // The andThen call makes the remote update wait for this one, but
                    // updateRemoteProduct(product) is evaluated now, so the DAO lookup and mapping
                    // run while the chain is built.
                    updateIntegrationIdsForMyStuffProductsUseCase(listOfNotNull(product.productIntegrationId))
                        .andThen(updateRemoteProduct(product))
                } else {
                    updateRemoteProduct(product)
                }
            }
    }

    private fun updateRemoteProduct(product: Product): Completable {
        val modelNumbers = getModelNumbers(product)
        val myStuffProductDescription = ProductEntityToMyStuffProductDescriptionDTOMapper.
            map(product, modelNumbers)
        val myStuffListRequest = listOf(myStuffProductDescription)

        // An error from the country code or backend call propagates out of the returned
        // Completable.
        return getCountryCodeUseCase()
            .flatMap { countryCode ->
                roamingRepository.updateProductsToBackend(
                    countryCode,
                    myStuffListRequest
                )
            }
            .flatMapCompletable { response ->
                response.myStuffProducts.firstOrNull()?.let { myStuffProduct ->
                    updateLocalMyStuffProductUseCase(myStuffProduct).andThen(roamingRepository.markProductsAsAlreadyOnBackend(listOf(product.modelIntegrationId)))
                } ?: Completable.complete()
            }
    }

    /**
     * Creates a list of modelNumbers.
     */
    private fun getModelNumbers(product: Product): List<String> {
        val originalModelNumbersString = product.productId
            .let(productModelDAO::getModelNumberByProductId)

        var originalModelNumbersList = originalModelNumbersString
            .split(",").map { it.trim() }

        // A DAO string of "" or "A1,,B2" holds an empty entry after the split and trim, so the
        // product's own list is used; "A1, B2" gives [A1, B2].
        if (originalModelNumbersList.any { it.isEmpty() }) {
            originalModelNumbersList = product.modelNumberList
        }

        // If the fallback list also has an empty entry, no model numbers are sent.
        if (originalModelNumbersList.any { it.isEmpty() }) {
            originalModelNumbersList = listOf()
        }

        return originalModelNumbersList
    }
}
