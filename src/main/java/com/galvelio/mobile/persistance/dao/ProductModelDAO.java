/*
 * Defines the contract for storing ProductModel rows and for finding or deleting them by product
 * id, with the model number available directly or as a Single.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.ProductModel;

import io.reactivex.Single;

public interface ProductModelDAO {

    void clearInstance();

    ProductModel create(ProductModel product);

    void deleteByProductId(int productId);

    Single<String> findModelNumberByProductId(Integer productId);

    String getModelNumberByProductId(Integer productId);

    ProductModel queryProductById(Integer productId);
}
