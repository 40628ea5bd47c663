/*
 * Declares data access for product model rows looked up by product id. Each call comes in blocking
 * form, with suspend or RxJava Single variants for some, and the model number can be read as a
 * whole row or as a plain string.
 */
package com.galvelio.database.dao.product_model

import com.galvelio.database.utils.DBOResult

import io.reactivex.rxjava3.core.Single

interface ProductModelDAO {
    fun create(productModelDBO: ProductModelDBO): ProductModelDBO
    suspend fun createSuspend(productModelDBO: ProductModelDBO)
    fun deleteByProductId(productId: Int)
    suspend fun deleteByProductIdSuspend(productId: Int)
    fun getProductModelByProductId(productId: Int): ProductModelDBO?
    fun getProductModelByProductIdRx(productId: Int): Single<DBOResult<ProductModelDBO>>
    /**
     * Unlike the other lookups, returns the model number wrapped in a Result rather than as a row
     * or a plain String.
     */
    suspend fun getProductModel(productId: Int): Result<String>

    /**
     * Gets model number by product id.
     *
     * @param productId id of the product
     * @return model number as String
     */
    fun getModelNumberByProductId(productId: Int): String

    fun findModelNumberByProductId(productId: Int): Single<String>
    suspend fun getModelNumberByProductIdSuspend(productId: Int): String
}
