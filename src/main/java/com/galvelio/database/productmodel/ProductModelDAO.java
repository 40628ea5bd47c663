package com.galvelio.database.productmodel;

import U8.y_2;

public interface ProductModelDAO {
    ProductModelDBO getProductModelByProductId(int productId);

    ProductModelDBO create(ProductModelDBO productModelDBO);

    void deleteByProductId(int productId);

    String getModelNumberByProductId(int productId);

    void clearInstance();

    /**
     * Takes the same product id as getModelNumberByProductId but returns y_2<String> instead of a
     * String.
     */
    y_2<String> findModelNumberByProductId(int productId);
}
