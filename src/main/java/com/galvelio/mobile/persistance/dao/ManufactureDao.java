/*
 * Declares manufacturer storage: create, find the manufacturer of a product, list all, delete the
 * manufacturers a product refers to, and search brands by a list of keywords.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.BrandInfo;
import com.galvelio.mobile.model.entities.Manufacture;
import com.galvelio.mobile.model.entities.Product;

import java.util.List;

public interface ManufactureDao {
    Manufacture create(Manufacture manufacture);
    Manufacture queryByProductId(int mProductActualId);
    List<Manufacture> queryForAll();
    void deleteByProduct(Product product);
    BrandInfo queryBrandInfoByKeywords(List<String> keys);
}
