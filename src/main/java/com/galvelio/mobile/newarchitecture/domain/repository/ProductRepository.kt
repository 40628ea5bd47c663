/*
 * Declares the product data operations the domain layer relies on, returning RxJava 3 Single and
 * Completable for asynchronous results and plain Unit for the cleanup calls. Products are
 * addressed either by a numeric id or by a string integration id, and optional flags choose
 * secured access and whether to go to the remote source or to local storage.
 */
package com.galvelio.mobile.newarchitecture.domain.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.DBOResponse
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength
import com.galvelio.mobile.newarchitecture.domain.entities.product.RegistrationEntity

import java.io.File

interface ProductRepository {
    fun fetchRemoteProduct(integrationId: String): Single<ProductEntity>

    fun fetchRemoteProduct(productId: Int, isSecured: Boolean = false): Single<ProductEntity>

    fun updateProductInfo(file: File, savedProduct: ProductEntity, updateProduct: String): Completable

    fun getLastMyDownloadedStuffProduct(): Single<ProductDBO>

    /**
     * All three flags default to false, so callers set only the ones they need.
     */
    fun getProductById(productId: Int, isSecured: Boolean = false, fetchRemote: Boolean = false, useLocalFirst: Boolean = false): Single<ProductEntity>

    /**
     * Unlike the other single-product lookups, the local result comes wrapped in DBOResponse
     * rather than as the bare entity.
     */
    fun getLocalProduct(productId: Int): Single<DBOResponse<ProductEntity>>

    fun getProductByProductIdNew(productId: Int): Single<ProductEntity>

    fun getProductByProductIntegrationId(productIntegrationId: String): Single<ProductEntity>

    fun getProductByIntegrationId(integrationId: String, isSecured: Boolean = false, fetchRemote: Boolean = false): Single<ProductEntity>

    fun getLocalProductByModelIntegrationId(modelIntegrationId: String): Single<ProductEntity>

    fun getAllLocalProducts(): Single<List<ProductEntity>>

    fun getAllLocalRegistrationsByProduct(productIntegrationId: String): Single<List<RegistrationEntity>>

    fun getMyRegistrationsByModelIntegrationId(modelNumber: String): Single<List<RegistrationEntity>>

    fun getSnapFilesLength(productIds: List<Int>): Single<List<ProductIdAndFileLength>>

    /**
     * Takes lengths that are already known, rather than product ids, and yields a single Long.
     */
    fun getCombinedSnapFilesLength(fileLengths: List<Long>): Single<Long>

    fun getSnapFileLength(fileId: Long): Single<Double>

    fun updateLocalUpdatedDate(integrationId: String, updateDate: String): Completable

    fun deleteProduct(product: ProductDBO): Unit

    fun clearInstance(): Unit

    fun cleanBeforeUpdate(productDbo: ProductDBO): Unit
}
