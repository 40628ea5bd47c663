/*
 * Adds one product to the user's roaming list from a suspend call. It looks the product up by
 * integration id and stops unless a user is logged in and the product is not access-key secured.
 * If the product asks for it, its integration ids are refreshed first. A one-item description is
 * then sent to the roaming repository with model numbers from the product model DAO, falling back
 * to the product's own list, and the geolocated country code. A returned product is written back
 * locally, and the model is then marked as already in roaming.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import app.geolocation.GeoRepository
import app.product.Product
import app.session.AccountManager
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToMyStuffProductDescriptionDTOMapper
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductNewUseCase

internal class AddProductToRoamingNewUseCaseImpl(
    private val updateIntegrationIdsForMyStuffProductsUseCase: UpdateIntegrationIdsForMyStuffProductsUseCase,
    private val roamingRepository: MyStuffRoamingRepository,
    private val productModelDAO: ProductModelDAO,
    private val updateLocalMyStuffProductUseCase: UpdateLocalMyStuffProductNewUseCase,
    private val accessKeyRepository: AccessKeyRepository,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val accountManager: AccountManager,
    private val geoRepository: GeoRepository
) : AddProductToRoamingNewUseCase {

    override suspend fun invoke(productIntegrationId: String?) {
        // Null, empty and whitespace-only ids end the call before any lookup or token read.
        if (productIntegrationId.isNullOrBlank()) return

        val product =
            getProductByProductIntegrationIdUseCase.invokeSuspend(productIntegrationId, accessKeyRepository.getAllTokenSHA())

        val hasAccount = accountManager.isLoggedIn()

        // Any of these three conditions ends the call silently, so nothing is sent, saved or
        // marked.
        if (product == null || product.isAccessKeySecured || !hasAccount) return

        if (product.shouldUpdateIntegrationIds()) {
            updateIntegrationIdsForMyStuffProductsUseCase.invokeSuspend(listOfNotNull(product.productIntegrationId))
        }

        updateRemoteProduct(product)
    }

    private suspend fun updateRemoteProduct(product: Product) {
        val modelNumbers = getModelNumbers(product)
        val myStuffProductDescription =
            ProductEntityToMyStuffProductDescriptionDTOMapper.map(product, modelNumbers)
        val myStuffListRequest = listOf(myStuffProductDescription)

        // A failed geolocation result becomes an empty country code instead of stopping the
        // request.
        val geoCountryCode = geoRepository.getGeolocation().getOrNull()?.countryCode ?: ""

        val response = roamingRepository
            .addProductToRoaming(
                geoCountryCode,
                myStuffListRequest
            )
            .getOrNull()

        // A failed request gives null and skips the local update, but the marking on the next line
        // still runs.
        response?.myStuffProducts?.firstOrNull()?.also { myStuffProduct ->
            updateLocalMyStuffProductUseCase(myStuffProduct)
        }
        roamingRepository.markProductsAsAlreadyInRoaming(listOf(product.modelIntegrationId))
    }

    /**
     * Creates a list of modelNumbers.
     */
    private fun getModelNumbers(product: Product): List<String> {
        val originalModelNumbersString = product
            .productId
            .let(productModelDAO::getModelNumberByProductId)

        var originalModelNumbersList = originalModelNumbersString
            .split(",").map { it.trim() }

        // A stored string of "" splits to [""], and "A1,,B2" gives an empty middle entry; either
        // switches to the product's own list, while "A1, B2" gives [A1, B2].
        if (originalModelNumbersList.any { it.isEmpty() }) {
            originalModelNumbersList = product.modelNumberList
        }

        // If the fallback list also holds an empty entry, no model numbers are sent.
        if (originalModelNumbersList.any { it.isEmpty() }) {
            originalModelNumbersList = listOf()
        }

        return originalModelNumbersList
    }
}
