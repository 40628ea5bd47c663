/*
 * Declares parts-list storage: create, delete per product, and find a row by part number within a
 * product.
 */
package com.galvelio.database.partslist;

import com.galvelio.database.product.ProductDBO;

public interface PartsListDao {
    PartsListDBO create(PartsListDBO partNumDO);

    void deleteByProduct(ProductDBO product);

    PartsListDBO queryByPartNum(String s, ProductDBO product);
}
