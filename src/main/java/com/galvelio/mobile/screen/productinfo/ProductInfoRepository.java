/*
 * Product source for the product info screen. It holds a ProductDTO put into it, loads products
 * from the network or local storage as untyped Maybe results, and supplies analytics parameters as
 * a string map.
 */
package com.galvelio.mobile.screen.productinfo;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import api.dto.ProductDTO;

import java.util.Map;

public interface ProductInfoRepository {

    void putProductDto(final ProductDTO productDto);

    /**
     * The Maybe is raw, so callers cast the emitted item. The one-argument form has no
     * loadProcedures flag.
     */
    Maybe getProductFromNetwork(int productId);

    Maybe getProductFromNetwork(int productId, boolean loadProcedures);

    Maybe getProductFromLocal(int productId, boolean loadPurchases);

    Single<Map<String, String>> getParamsForAnalytic();

    void clearInstance();
}
