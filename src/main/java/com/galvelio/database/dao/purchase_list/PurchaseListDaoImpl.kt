/*
 * Implements PurchaseListDao over an OrmLite database and fetches the purchase-list Dao from it
 * again on every access. Each operation wraps its database work in catching, so callers receive no
 * Result. They get back the argument they passed in, nothing at all, or a list that stays empty
 * when the block assigns no result.
 */
package com.galvelio.database.dao.purchase_list

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class PurchaseListDaoImpl(private val database: OrmLiteBiltDatabase) : PurchaseListDao {

    private val purchaseListDao: Dao<PurchaseListDBO, Int>
        get() = database.getDao(PurchaseListDBO::class.java)

    override fun create(purchaseListDBO: PurchaseListDBO): PurchaseListDBO {
        catching({ purchaseListDao.create(purchaseListDBO) })
        return purchaseListDBO
    }

    /**
     * Loads every row and deletes only those whose linked product's productId matches, one delete
     * per row, so the work grows with the whole table rather than with the matches.
     */
    override fun deleteByProductId(productId: Int) {
        catching({
            val purchases = purchaseListDao.queryForAll()
            purchases.forEach {
                if (it.product?.productId == productId) {
                    purchaseListDao.delete(it)
                }
            }
        })
    }

    /**
     * Joins purchase_list to the product table, keeps products whose "product_actual_id" equals
     * productId, then filters on procedure_id; for example, productId 5 and procedureId 2 return
     * the rows with procedure_id 2 whose product has product_actual_id 5.
     */
    override fun queryByProcedure(productId: Int, procedureId: Int): List<PurchaseListDBO> {
        var purchases: List<PurchaseListDBO> = emptyList()
        catching({
            val qb = database.getDao(ProductDBO::class.java).queryBuilder()
            qb.where().eq("product_actual_id", productId)
            val selectQb = purchaseListDao.queryBuilder()
            selectQb.join(qb)
            selectQb.where().eq(PurchaseListDBO.FIELD_PROCEDURE_ID, procedureId)
            purchases = selectQb.query()
        })
        return purchases
    }
}
