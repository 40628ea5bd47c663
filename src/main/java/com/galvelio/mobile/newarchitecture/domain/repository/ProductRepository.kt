package com.galvelio.mobile.newarchitecture.domain.repository

import U8.b_2
import U8.y_2

import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.DBOResponse
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength
import com.galvelio.mobile.newarchitecture.domain.entities.product.RegistrationEntity

import java.io.File

/**
 * Contract only. Defaulted flags mean a caller passing just an id gets an unsecured lookup, with
 * no forced remote fetch and no local-first preference.
 */
interface ProductRepository {
    fun fetchRemoteProduct(integrationId: String): y_2<ProductEntity>

    /**
     * Overload keyed by numeric id. isSecured defaults to false, so callers that omit it stay on
     * the unsecured path.
     */
    fun fetchRemoteProduct(productId: Int, isSecured: Boolean = false): y_2<ProductEntity>

    fun updateProductInfo(file: File, savedProduct: ProductEntity, updateProduct: String): b_2

    fun getLastMyDownloadedStuffProduct(): y_2<ProductDBO>

    /**
     * All three flags default to false, so getProductById(id) alone takes the plain path.
     */
    fun getProductById(productId: Int, isSecured: Boolean = false, fetchRemote: Boolean = false, useLocalFirst: Boolean = false): y_2<ProductEntity>

    fun getLocalProduct(productId: Int): y_2<DBOResponse<ProductEntity>>

    fun getProductByProductIdNew(productId: Int): y_2<ProductEntity>

    fun getProductByProductIntegrationId(productIntegrationId: String): y_2<ProductEntity>

    fun getProductByIntegrationId(integrationId: String, isSecured: Boolean = false, fetchRemote: Boolean = false): y_2<ProductEntity>

    fun getLocalProductByModelIntegrationId(modelIntegrationId: String): y_2<ProductEntity>

    fun getAllLocalProducts(): y_2<List<ProductEntity>>

    fun getAllLocalRegistrationsByProduct(productIntegrationId: String): y_2<List<RegistrationEntity>>

    fun getMyRegistrationsByModelIntegrationId(modelNumber: String): y_2<List<RegistrationEntity>>

    fun getSnapFilesLength(productIds: List<Int>): y_2<List<ProductIdAndFileLength>>

    fun getCombinedSnapFilesLength(fileLengths: List<Long>): y_2<Long>

    fun getSnapFileLength(fileId: Long): y_2<Double>

    fun updateLocalUpdatedDate(integrationId: String, updateDate: String): b_2

    fun deleteProduct(product: ProductDBO): Unit

    fun clearInstance(): Unit

    fun cleanBeforeUpdate(productDbo: ProductDBO): Unit
}
