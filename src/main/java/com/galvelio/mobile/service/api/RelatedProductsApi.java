package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.relatedproducts.RelatedProductsDto;

import h.b.y;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Api Interface to get related products for current product.
 */
public interface RelatedProductsApi {

    /**
     * Get related products by current product model integration id
     *
     * @param integrationId products integration id
     * @return Single<RelatedProductsDto> with related products
     */
    @GET("/api/products/models/{integrationId}/related-products")
    y<RelatedProductsDto> getRelatedProducts(
            @Header("BILT-Country-Code") String country,
            @Path("integrationId") String integrationId);

}
