package com.galvelio.mobile.newarchitecture.domain.repository

import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.mystuff.MyStuffAllProductsDTO
import app.product.Product
import api.dto.ProductDTO
import api.dto.ProductRootDTO
import h00.b_2
import h00.b0_2

/**
 * Roaming operations are keyed by country code or model integration id. Non-suspend and suspend
 * forms sit side by side, so callers pick per context.
 */
interface MyStuffRoamingRepository {

    fun getRemoteMyStuffProductsInfo(countryCode: String): b0_2<List<MyStuffModelDescriptionDTO>>

    fun saveProductFromMyStuffRoaming(productDto: ProductDTO, countryCode: String): b_2

    fun markProductsAsAlreadyOnBackend(modelIntegrationIdsToMark: List<String>): b_2

    fun deleteProductsFromLocal(modelIntegrationIds: List<String>): b_2

    fun updateProductsToBackend(countryCode: String, productsInfo: List<MyStuffProductDescriptionDTO>): b0_2<MyStuffAllProductsDTO>

    fun retrieveProductFromBackend(
        countryCode: String,
        myStuffDescription: MyStuffModelDescriptionDTO
    ): b0_2<ProductRootDTO>

    fun deleteModelFromRoaming(countryCode: String, modelIntegrationId: String): b_2

    fun getAllLocalMyStuffProjects(): b0_2<List<Product>>

    fun getProductFromBackend(
        countryCode: String,
        backendProjectInfo: MyStuffProductDescriptionDTO,
        shouldPersist: Boolean
    ): b0_2<Product>

    /**
     * Elements may be null, so callers must filter before use, unlike getAllLocalMyStuffProjects.
     */
    suspend fun getAllLocalMyStuffProducts(): List<Product?>

    suspend fun markProductsAsAlreadyInRoaming(modelIntegrationIdsToMark: List<String>)

    /**
     * Result<*> hides the success type, so callers can only test success or failure without a
     * cast.
     */
    suspend fun addProductToRoaming(
        countryCode: String,
        productsInfo: List<MyStuffProductDescriptionDTO>
    ): Result<*>

}
