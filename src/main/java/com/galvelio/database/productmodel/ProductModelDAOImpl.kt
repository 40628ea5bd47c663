/*
 * Creates, reads and deletes ProductModelDBO rows matched on their product_id column, behind one
 * cached instance that clearInstance can reset. Each query runs in runCatching with an empty
 * second block, and each result starts at a fallback that stays when the block assigns nothing.
 */
package com.galvelio.database.productmodel

import io.reactivex.Single
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class ProductModelDAOImpl private constructor(private val ormDao: Dao<ProductModelDBO, Int>) :
    ProductModelDAO {

    override fun create(productModelDBO: ProductModelDBO): ProductModelDBO {
        // Starts as the argument, so the argument is returned unchanged if the block never assigns
        // a result.
        var model = productModelDBO
        runCatching({
            // createIfNotExists returns the stored row when one with the same id exists, and
            // otherwise inserts this one.
            model = ormDao.createIfNotExists(productModelDBO)
        }, {

        })
        return model
    }

    override fun deleteByProductId(productId: Int) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            val where = deleteBuilder.where()
            where.eq("product_id", productId)
            deleteBuilder.delete()
        }, {

        })
    }

    override fun getModelNumberByProductId(productId: Int): String {
        var model: ProductModelDBO? = null
        runCatching({
            model = ormDao.queryBuilder().where().eq("product_id", productId).queryForFirst()
        }, {

        })
        // A product id with no matching row, such as 7 when product 7 has no model, gives an empty
        // string.
        return model?.modelNumber ?: ""
    }

    override fun getProductModelByProductId(productId: Int): ProductModelDBO? {
        var product: ProductModelDBO? = null
        runCatching({
            product = ormDao.queryBuilder().where().eq("product_id", productId).queryForFirst()
        }, {

        })
        return product
    }

    override fun findModelNumberByProductId(productId: Int): Single<String> {
        return Single.create { emitter ->
            var model: ProductModelDBO? = null
            runCatching({
                model = ormDao.queryBuilder().where().eq("product_id", productId).queryForFirst()
            }, {})
            // The Single emits the model number, or an empty string when no row matched.
            model?.let {
                emitter.onSuccess(it.modelNumber)
            } ?: emitter.onSuccess("")
        }
    }

    override fun clearInstance() {
        // The next getInstance call then builds a new instance from its own ormDao argument.
        instance = null
    }

    companion object {
        private var instance: ProductModelDAOImpl? = null

        internal fun getInstance(ormDao: Dao<ProductModelDBO, Int>): ProductModelDAOImpl {
            return instance ?: ProductModelDAOImpl(ormDao).also { instance = it }
        }
    }
}
