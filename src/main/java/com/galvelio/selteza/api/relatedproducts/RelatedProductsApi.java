/*
 * Declares one Retrofit GET that fetches the products related to a model, which is named by its
 * integration id in the path and scoped by a country-code header.
 */
package com.galvelio.selteza.api.relatedproducts;

import related.RelatedProductsResponse;

import U8.y_2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface RelatedProductsApi {

    @GET("/api/products/models/{integrationId}/related-products")
    y_2<RelatedProductsResponse> getRelatedProducts(@Header("BILT-Country-Code") String locale,
                                                    @Path("integrationId") String integrationId);
}
