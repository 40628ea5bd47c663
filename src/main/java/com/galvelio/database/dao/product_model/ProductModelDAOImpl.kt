/*
 * Implements the product model DAO over an ORMLite Dao. Every lookup filters on the product_id
 * column and keeps the first matching row. Blocking calls fall back to the argument, null or an
 * empty string. The Rx calls build a Single that queries when subscribed, and getProductModel
 * reports outcomes through a Result. The suspend variants call the blocking code directly.
 */
package com.galvelio.database.dao.product_model

import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.DeleteBuilder

import com.galvelio.database.utils.catching

import io.reactivex.rxjava3.core.Single

class ProductModelDAOImpl(private val ormDao: Dao<ProductModelDBO, Int>) : ProductModelDAO {

    /**
     * Runs create on the caller's thread and discards the object it returns.
     */
    override suspend fun createSuspend(productModelDBO: ProductModelDBO) {
        create(productModelDBO)
    }

    override fun create(productModelDBO: ProductModelDBO): ProductModelDBO {
        // Starts as the argument, so the method returns that argument whenever the body never
        // assigns the stored object.
        var newProductModelDBO: ProductModelDBO = productModelDBO
        // createIfNotExists returns the existing row when its id is already stored, otherwise the
        // newly created one.
        catching(
                body = {
                    newProductModelDBO = ormDao.createIfNotExists(productModelDBO)
                },
                onError = {})
        return newProductModelDBO
    }

    override fun deleteByProductId(productId: Int) {
        catching {
            val deleteBuilder: DeleteBuilder<ProductModelDBO, Int> = ormDao.deleteBuilder()
            // Removes every row whose product_id matches, not only the first row that the lookups
            // return.
            deleteBuilder.where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        }
    }

    /**
     * Runs the same delete as deleteByProductId, directly in the coroutine with no suspension
     * point.
     */
    override suspend fun deleteByProductIdSuspend(productId: Int) {
        catching {
            val deleteBuilder: DeleteBuilder<ProductModelDBO, Int> = ormDao.deleteBuilder()
            deleteBuilder.where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        }
    }

    override fun getProductModelByProductId(productId: Int): ProductModelDBO? {
        var productModel: ProductModelDBO? = null
        // queryForFirst yields null when no row matches, so a null result covers both that case
        // and a body that never assigns.
        catching(
                body = {
                    productModel = ormDao.queryBuilder().where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId).queryForFirst()
                },
                onError = {})
        return productModel
    }

    override fun getProductModelByProductIdRx(productId: Int): Single<DBOResult<ProductModelDBO>> {
        // The query runs each time the Single is subscribed, not when this method is called.
        return Single.create<DBOResult<ProductModelDBO>> {
            // Exceptions handed to onError arrive as a Failure value inside a successful Single
            // rather than as a Single error.
            catching(
                    body = {
                        val productModel =
                                ormDao.queryBuilder().where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId).queryForFirst()
                        if (productModel != null) {
                            it.onSuccess(Success(productModel))
                        } else {
                            // No matching row becomes Empty, which keeps it distinct from a
                            // Failure.
                            it.onSuccess(Empty)
                        }
                    },
                    onError = { exception ->
                        it.onSuccess(Failure(exception))
                    })
        }
    }

    override fun getModelNumberByProductId(productId: Int): String {
        var productModel: ProductModelDBO? = null
        catching {
            productModel = ormDao.queryBuilder().where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId).queryForFirst()
        }
        // A missing row and an unassigned result both give an empty string, so callers cannot tell
        // them apart.
        return productModel?.modelNumber ?: ""
    }

    override suspend fun getProductModel(productId: Int): Result<String> {
        return runCatching {
            val modelObject =
                    ormDao.queryBuilder().where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId).queryForFirst()
            // queryForFirst returns null when no row matches, so reading modelNumber then throws,
            // and runCatching turns that into a failed Result.
            modelObject.modelNumber
        }
    }

    override fun findModelNumberByProductId(productId: Int): Single<String> {
        return Single.create {
            var modelObject: ProductModelDBO? = null
            catching(
                    body = { modelObject = ormDao.queryBuilder().where().eq(ProductModelDBO.FIELD_PRODUCT_ID, productId).queryForFirst() },
                    onError = {})
            // The outcome is checked outside catching, so a failed query and a missing row both
            // emit an empty string.
            if (modelObject != null) {
                // The !! is required because modelObject is a captured var that the compiler
                // cannot smart-cast.
                it.onSuccess(modelObject!!.modelNumber)
            } else {
                it.onSuccess("")
            }
        }
    }

    override suspend fun getModelNumberByProductIdSuspend(productId: Int): String {
        // Delegates to the blocking lookup, so the query runs on the calling coroutine's thread.
        return getModelNumberByProductId(productId)
    }
}
