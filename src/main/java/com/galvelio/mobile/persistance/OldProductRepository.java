package com.galvelio.mobile.persistance;

import reactive.SingleValue;

import com.galvelio.database.product.ProductDBO;

public interface OldProductRepository {

    /**
     * Keyed by int product id, the same id type ReceiptsRepository uses.
     */
    SingleValue<ProductDBO> queryProductById(int productId);
}
