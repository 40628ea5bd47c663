/*
 * Looks up, creates and deletes step rows through OrmLite query and delete builders on the
 * database's step DAO, matching by index, procedure or product. Product filters either compare the
 * step's product_id column with a product row or join a product query filtered on
 * product_actual_id. Each method does its work inside runCatching with an empty second block, and
 * returns a local that only that block assigns.
 */
package com.galvelio.database.step

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching

class StepDaoImpl private constructor(private val database: OrmLiteBiltDatabase) : StepDao {

    override fun queryByIndexAndProduct(index: Int, productDBO: ProductDBO): StepDBO? {
        // Stays null unless the assignment inside the block runs.
        var stepDBO: StepDBO? = null
        runCatching({
            val stepQuery = database.stepDao.queryBuilder()
            stepQuery.where().eq("index", index).and().eq("product_id", productDBO)
            stepDBO = stepQuery.queryForFirst()
        }, {})
        return stepDBO
    }

    override fun queryByIndexAndProduct(index: Int, productId: Int, procedureId: Int): StepDBO? {
        var stepDBO: StepDBO? = null

        runCatching({
            val productQuery = database.productDao.queryBuilder()
            productQuery.where().eq("product_actual_id", productId)
            val stepQuery = database.stepDao.queryBuilder()
            stepQuery.where().eq("index", index).and().eq("procedure_id", procedureId)
            // The join adds the product_actual_id filter to the step filter, so only steps of the
            // matching product count.
            stepQuery.join(productQuery)
            stepDBO = stepQuery.queryForFirst()
        }, {})
        return stepDBO
    }

    override fun create(stepDBO: StepDBO): StepDBO {
        // The passed object is returned as is, whether or not create finished.
        runCatching({ database.stepDao.create(stepDBO) }, {})
        return stepDBO
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching({
            val stepDeleteBuilder = database.stepDao.deleteBuilder()
            stepDeleteBuilder.where().eq("product_id", productDBO)
            stepDeleteBuilder.delete()
        }, {})
    }

    override fun queryAll(productId: Int): List<StepDBO> {
        // Starts as an empty list, which is returned unless the block assigns the query result.
        var stepDBOList: List<StepDBO> = ArrayList()
        runCatching({
            val productQuery = database.productDao.queryBuilder()
            productQuery.where().eq("product_actual_id", productId)
            val stepQuery = database.stepDao.queryBuilder()
            // The product query runs here on its own to fetch one product row, and steps are then
            // matched on that row's product_id as well as through the join.
            stepQuery.where().eq("product_id", productQuery.queryForFirst())
            stepQuery.join(productQuery)
            stepDBOList = stepQuery.query()
        }, {})
        return stepDBOList
    }

    override fun queryByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDBO> {
        var stepDBOList: List<StepDBO> = ArrayList()
        runCatching({
            val productQuery = database.productDao.queryBuilder()
            productQuery.where().eq("product_actual_id", productId)
            val stepQuery = database.stepDao.queryBuilder()
            stepQuery.where().eq("procedure_id", procedureId)
            stepQuery.join(productQuery)
            stepDBOList = stepQuery.query()
        }, {})
        return stepDBOList
    }

    companion object {

        private var instance: StepDaoImpl? = null

        /**
         * Only the first call builds the instance; later calls return it and ignore their database
         * argument.
         */
        internal fun getInstance(database: OrmLiteBiltDatabase): StepDaoImpl {
            if (instance == null) {
                instance = StepDaoImpl(database)
            }

            return instance!!
        }
    }
}
