package com.galvelio.database.productmodel;

import io.reactivex.Single;
public interface ProductModelDAO {
    ProductModelDBO getProductModelByProductId(int productId);

    ProductModelDBO create(ProductModelDBO productModelDBO);

    void deleteByProductId(int productId);

    String getModelNumberByProductId(int productId);

    void clearInstance();

    /**
     * Takes the same product id as getModelNumberByProductId but returns Single<String> instead of a
     * String.
     */
    Single<String> findModelNumberByProductId(int productId);
}
