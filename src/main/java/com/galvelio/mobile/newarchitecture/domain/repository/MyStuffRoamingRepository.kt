/*
 * Declares the data contract for My Stuff roaming products, mixing RxJava Single and Completable
 * methods with suspend functions. Methods aimed at a remote side take a country code, while local
 * marking and deletion take lists of model integration id strings.
 */
package com.galvelio.mobile.newarchitecture.domain.repository

import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.mystuff.MyStuffAllProductsDTO
import app.product.Product
import api.dto.ProductDTO
import api.dto.ProductRootDTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MyStuffRoamingRepository {

    fun getRemoteMyStuffProductsInfo(countryCode: String): Single<List<MyStuffModelDescriptionDTO>>

    fun saveProductFromMyStuffRoaming(productDto: ProductDTO, countryCode: String): Completable

    fun markProductsAsAlreadyOnBackend(modelIntegrationIdsToMark: List<String>): Completable

    fun deleteProductsFromLocal(modelIntegrationIds: List<String>): Completable

    fun updateProductsToBackend(countryCode: String, productsInfo: List<MyStuffProductDescriptionDTO>): Single<MyStuffAllProductsDTO>

    fun retrieveProductFromBackend(
        countryCode: String,
        myStuffDescription: MyStuffModelDescriptionDTO
    ): Single<ProductRootDTO>

    fun deleteModelFromRoaming(countryCode: String, modelIntegrationId: String): Completable

    fun getAllLocalMyStuffProjects(): Single<List<Product>>

    /**
     * Unlike retrieveProductFromBackend, which yields a raw ProductRootDTO from a model
     * description, this takes a product description plus a shouldPersist flag and yields a domain
     * Product.
     */
    fun getProductFromBackend(
        countryCode: String,
        backendProjectInfo: MyStuffProductDescriptionDTO,
        shouldPersist: Boolean
    ): Single<Product>

    /**
     * The element type is nullable, so callers must handle null entries, unlike the Single-based
     * getAllLocalMyStuffProjects, whose list holds only non-null Products.
     */
    suspend fun getAllLocalMyStuffProducts(): List<Product?>

    suspend fun markProductsAsAlreadyInRoaming(modelIntegrationIdsToMark: List<String>)

    /**
     * On success the server's list of the added My Stuff products.
     */
    suspend fun addProductToRoaming(
        countryCode: String,
        productsInfo: List<MyStuffProductDescriptionDTO>
    ): Result<MyStuffAllProductsDTO>

}
