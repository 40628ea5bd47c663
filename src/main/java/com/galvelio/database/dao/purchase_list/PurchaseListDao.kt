package com.galvelio.database.dao.purchase_list

interface PurchaseListDao {

    fun create(purchaseListDBO: PurchaseListDBO): PurchaseListDBO

    /**
     * Deletes all purchases for the given product id.
     */
    fun deleteByProductId(productId: Int)

    /**
     * Returns rows with this procedure id whose product matches productId.
     */
    fun queryByProcedure(productId: Int, procedureId: Int): List<PurchaseListDBO>
}
