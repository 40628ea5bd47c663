/*
 * Declares creation of purchase-list rows, their deletion by product, and lookup by product id and
 * procedure id.
 */
package com.galvelio.database.purchaselist;

import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface PurchaseListDao {
    PurchaseListDBO create(PurchaseListDBO purchaseListDBO);

    void deleteByProduct(ProductDBO productDBO);

    List<PurchaseListDBO> queryByProcedure(int productId, int procedureId);
}
