/*
 * Retrofit endpoint that fetches the related products of one model, identified by integrationId,
 * as an RxJava Single that emits once or errors on a non-2xx status.
 */
package com.galvelio.selteza.api.related_products

import app.products.related.RelatedProductsDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface RelatedProductsApi {
    @GET("/api/products/models/{integrationId}/related-products")
    fun getRelatedProducts(@Header("BILT-Country-Code") countryCode: String,
                           @Path("integrationId") integrationId: String): Single<RelatedProductsDto>
}
