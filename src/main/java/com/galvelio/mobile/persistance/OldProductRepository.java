/*
 * Fetches one product record by integer id, delivered through an RxJava 2 Single.
 */
package com.galvelio.mobile.persistance;

import io.reactivex.Single;

import com.galvelio.database.product.ProductDBO;

public interface OldProductRepository {

    Single<ProductDBO> queryProductById(int productId);
}
