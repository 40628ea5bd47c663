/*
 * Declares storage for manufacturer rows: create one, read all, and delete the rows tied to a
 * given product.
 */
package com.galvelio.database.manufacturer;

import com.galvelio.database.dao.manufacturer.ManufacturerDBO;

import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface ManufactureDao {
    ManufacturerDBO create(ManufacturerDBO manufacturer);

    List<ManufacturerDBO> queryForAll();

    void deleteByProduct(ProductDBO product);
}
