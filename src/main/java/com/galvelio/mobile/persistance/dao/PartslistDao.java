/*
 * Contract for removing a product's Partslist rows and for finding one by part number within that
 * product.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Partslist;
import com.galvelio.mobile.model.entities.Product;

public interface PartslistDao {

    void deleteByProduct(Product product);

    Partslist queryByPartNum(String num, Product product);

}
