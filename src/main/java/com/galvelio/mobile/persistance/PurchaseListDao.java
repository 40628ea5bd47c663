/*
 * Declares purchase-list storage operations: lookup by part number within a product, by product
 * id, or by procedure and product id, plus creating entries and deleting a product's entries.
 */
package com.galvelio.mobile.persistance;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Purchaselist;

import java.util.List;

public interface PurchaseListDao {
    Purchaselist queryByPartNum(String mRelatedPartNumber, Product product);
    List<Purchaselist> queryByProduct(int productId);
    void deleteByProduct(Product product);
    Purchaselist create(Purchaselist purchaseList);
    List<Purchaselist> queryByProcedure(int procedureId, int productId);
}
