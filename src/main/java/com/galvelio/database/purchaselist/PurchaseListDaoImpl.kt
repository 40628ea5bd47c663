/*
 * Runs purchase-list queries, inserts and deletes on the ORMLite DAOs exposed by
 * OrmLiteBiltDatabase. One instance is kept in the companion and built on the first getInstance
 * call; later calls return it and ignore their database argument. Each method wraps its work in
 * runCatching with an empty failure handler. On failure, the query gives an empty list, create
 * gives back its input and delete does nothing.
 */
package com.galvelio.database.purchaselist

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching

class PurchaseListDaoImpl private constructor(private val database: OrmLiteBiltDatabase): PurchaseListDao {

    companion object {
        private var instance: PurchaseListDao? = null

        internal fun getInstance(database: OrmLiteBiltDatabase): PurchaseListDao {
            if (instance == null) {
                instance = PurchaseListDaoImpl(database)
            }

            return instance!!
        }

    }

    override fun queryByProcedure(productId: Int, procedureId: Int): List<PurchaseListDBO> {
        var returnList = emptyList<PurchaseListDBO>()
        // Errors are ignored; the empty list is returned then
        runCatching({
            val productQueryBuilder = database.productDao.queryBuilder()
            // The product side of the join is filtered on its product_actual_id column, which is
            // matched against productId.
            productQueryBuilder.where().eq("product_actual_id", productId)
            val purchaseListBuilder = database.purchaseListDao.queryBuilder()
            // Joining keeps only purchase rows whose product satisfies the product filter; the
            // procedure filter below further narrows them.
            purchaseListBuilder.join(productQueryBuilder)
            purchaseListBuilder.where().eq(PurchaseListDBO.FIELD_PROCEDURE_ID, procedureId)
            returnList = purchaseListBuilder.query()
        }, { })

        return returnList
    }

    override fun create(purchaseListDBO: PurchaseListDBO): PurchaseListDBO {
        runCatching({
            database.purchaseListDao.create(purchaseListDBO)
        }, { })

        // The same object is returned whether or not the insert succeeded, so callers cannot tell
        // a failure from this value.
        return purchaseListDBO
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching({
            val builder = database.purchaseListDao.deleteBuilder()
            // Passing the ProductDBO makes ORMLite compare product_id against that product's id.
            builder.where().eq(PurchaseListDBO.FIELD_FK_PRODUCT, productDBO)
            builder.delete()
        }, { })
    }
}
